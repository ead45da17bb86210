package net.obrino.jiraconnectandroid.issue.jql.autocomplete;

import java.util.Arrays;
import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.clause.Operator;
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData;
import net.obrino.jiraconnectandroid.issue.jql.parser.Context;
import net.obrino.jiraconnectandroid.issue.jql.parser.Field;
import net.obrino.jiraconnectandroid.issue.jql.parser.FieldParser;
import net.obrino.jiraconnectandroid.issue.jql.parser.Lexer;
import net.obrino.jiraconnectandroid.issue.jql.parser.OperatorParser;

/**
 * After a field and its operator, asks for the field's values: the result carries only a meta
 * with the field name and the value typed so far (null when none is typed yet).
 */
class FieldValueAutocompleter extends ValueAutocompleter {

    private final FieldParser fieldParser;
    private final OperatorParser operatorParser = new OperatorParser();

    FieldValueAutocompleter(JqlReferenceData jqlReferenceData) {
        fieldParser = new FieldParser(jqlReferenceData);
    }

    @Override
    public AutocompleteSuggestion autocompleteSuggestions(List<Lexer.Token> tokens) {
        int offset = AutocompleteUtils.replacementOffset(tokens);
        AutocompleteSuggestion suggestions = AutocompleteSuggestion.empty(offset);

        Context context = new Context(AutocompleteUtils.parserCompatibleTokens(tokens));
        Field field = fieldParser.parse(context);
        if (field == null) {
            return suggestions;
        }

        Operator operator = operatorParser.parse(context);
        // CHANGED takes no value; at the end of the input the operator may still be being typed.
        if (operator == null || context.isAtEnd()
                || Arrays.asList(Operator.CHANGED, Operator.NOT_CHANGED).contains(operator)) {
            return suggestions;
        }

        try {
            AutocompleteSuggestion.Meta meta = AutocompleteSuggestion.Meta.fieldMeta(
                    AutocompleteUtils.fieldName(field.referenceData),
                    getValue(context)
            );
            return new AutocompleteSuggestion.Builder(offset, meta).build();
        } catch (Exception e) {
            return suggestions;
        }
    }
}
