/*
 * Completes a sort entry made of a field token followed by a sort order. With fewer than two
 * tokens it offers field names. Otherwise it checks that the first token is a known field and
 * offers the sort orders matching what follows.
 */
package net.obrino.jiraconnectandroid.issue.jql.autocomplete;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData;
import net.obrino.jiraconnectandroid.issue.jql.order.SortOrder;
import net.obrino.jiraconnectandroid.issue.jql.parser.Context;
import net.obrino.jiraconnectandroid.issue.jql.parser.FieldParser;
import net.obrino.jiraconnectandroid.issue.jql.parser.Lexer;

class SortOptionsAutocompleter implements SuggestionsProviding {

    private final FieldNameAutocompleter fieldNameAutocompleter;
    private final FieldParser fieldParser;

    SortOptionsAutocompleter(JqlReferenceData jqlReferenceData) {
        this.fieldNameAutocompleter = new FieldNameAutocompleter(jqlReferenceData);
        this.fieldParser = new FieldParser(jqlReferenceData);
    }

    @Override
    public AutocompleteSuggestion autocompleteSuggestions(List<Lexer.Token> tokens) {
        if (tokens.size() < 2) {
            return fieldNameAutocompleter.autocompleteSuggestions(tokens);
        }

        // Removes the first token from the caller's list, so that list must allow removal. The
        // removed field token is then parsed on its own.
        Context context = new Context(Collections.singletonList(tokens.remove(0)));

        if (fieldParser.parse(context) == null) {
            // An unparsable field returns null rather than an empty suggestion.
            return null;
        }

        AutocompleteUtils.skipWhitespaces(tokens);

        List<String> suggestions = Arrays.asList(SortOrder.ASC.toString(), SortOrder.DESC.toString());

        int offset = -1;

        int size = tokens.size();

        // No token after the field offers both orders, with the offset left at -1. One token
        // filters them by prefix, ignoring case, at that token's offset, so "de" keeps only an
        // order starting with "de". Two or more tokens return null.
        switch (size) {
            case 0:
                break;
            case 1:
                // filter suggestions
                Lexer.Token token = tokens.get(0);
                String lowercaseValue = token.getValue().toLowerCase();

                suggestions = AutocompleteUtils.filter(suggestions,
                        suggestion -> suggestion.toLowerCase().startsWith(lowercaseValue));
                offset = tokens.get(0).getOffset();
                break;
            default:
                return null;
        }

        return new AutocompleteSuggestion.Builder(offset)
                .add(suggestions, suggestion -> new AutocompleteSuggestion.Item(suggestion, suggestion))
                .build();
    }
}
