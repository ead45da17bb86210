/*
 * Reads the first token as the field, joins the tokens after the following whitespace into the
 * operator typed so far, and keeps the field's operators that start with it. The offset from
 * AutocompleteUtils is used only for empty results.
 */
package net.obrino.jiraconnectandroid.issue.jql.autocomplete;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.clause.Operator;
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData;
import net.obrino.jiraconnectandroid.issue.jql.parser.Context;
import net.obrino.jiraconnectandroid.issue.jql.parser.Field;
import net.obrino.jiraconnectandroid.issue.jql.parser.FieldParser;
import net.obrino.jiraconnectandroid.issue.jql.parser.Lexer;

/**
 * Suggests the operators of a field once the field and a whitespace are typed: all of them, or
 * those that start with the text typed after the field, ignoring case.
 */
class OperatorAutocompleter implements SuggestionsProviding {

    private final FieldParser fieldParser;

    OperatorAutocompleter(JqlReferenceData jqlReferenceData) {
        fieldParser = new FieldParser(jqlReferenceData);
    }

    @Override
    public AutocompleteSuggestion autocompleteSuggestions(List<Lexer.Token> tokens) {
        int offset = AutocompleteUtils.replacementOffset(tokens);
        AutocompleteSuggestion empty = AutocompleteSuggestion.empty(offset);
        // Without a whitespace after it, the first token may still be the field name being typed.
        if (tokens.size() < 2 || !tokens.get(1).getType().isWhitespace()) {
            return empty;
        }

        // Only the first token is parsed, so a field name here must be a single token.
        Field field = fieldParser.parse(new Context(Collections.singletonList(tokens.get(0))));
        if (field == null) {
            return empty;
        }

        StringBuilder typed = new StringBuilder();
        // An operator typed as several tokens is joined back, whitespace included, into one
        // prefix: tokens "not", " ", "i" give "not i".
        for (Lexer.Token token : tokens.subList(2, tokens.size())) typed.append(token.getValue());
        // Replacement starts at the first token after the whitespace, or at the cursor (-1) while
        // nothing is typed there yet.
        int replacementOffset = tokens.size() > 2 ? tokens.get(2).getOffset() : -1;

        List<String> operators = new ArrayList<>();
        // The field's own operators take precedence; without them every Operator constant is
        // offered through its toString.
        if (field.referenceData.getOperators() != null) {
            operators.addAll(field.referenceData.getOperators());
        } else {
            for (Operator operator : Operator.values()) operators.add(operator.toString());
        }

        final String prefix = typed.toString();
        // An empty prefix keeps every operator.
        operators = AutocompleteUtils.filter(operators, operator -> AutocompleteUtils.startsWithIgnoreCase(operator, prefix));
        return new AutocompleteSuggestion.Builder(replacementOffset)
                .add(operators, operator -> new AutocompleteSuggestion.Item(operator, operator))
                .build();
    }
}
