package net.obrino.jiraconnectandroid.issue.jql.autocomplete;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.data.FieldReferenceData;
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData;
import net.obrino.jiraconnectandroid.issue.jql.parser.Lexer;

/**
 * Suggests field names at the start of a clause: every field when nothing is typed, else the
 * fields whose value or display name starts with the typed text, ignoring case and quotes.
 */
class FieldNameAutocompleter implements SuggestionsProviding {

    private final JqlReferenceData jqlReferenceData;

    FieldNameAutocompleter(JqlReferenceData jqlReferenceData) {
        this.jqlReferenceData = jqlReferenceData;
    }

    @Override
    public AutocompleteSuggestion autocompleteSuggestions(List<Lexer.Token> tokens) {
        int offset = AutocompleteUtils.replacementOffset(tokens);
        // Only one token may stand in the clause: the field name being typed, or a lone whitespace
        // or parenthesis that the clause completer kept.
        if (tokens.size() > 1 || jqlReferenceData == null || jqlReferenceData.getVisibleFieldNames() == null) {
            return AutocompleteSuggestion.empty(offset);
        }

        final String typed = AutocompleteUtils.isClauseStart(tokens) ? "" : unquote(tokens.get(0).getValue());
        List<FieldReferenceData> fields = new ArrayList<>();
        for (FieldReferenceData field : jqlReferenceData.getVisibleFieldNames()) {
            if (field.getValue() == null) continue;
            if (AutocompleteUtils.startsWithIgnoreCase(unquote(field.getValue()), typed)
                    || AutocompleteUtils.startsWithIgnoreCase(field.getDisplayName(), typed)) {
                fields.add(field);
            }
        }

        return new AutocompleteSuggestion.Builder(offset)
                .add(fields, field -> new AutocompleteSuggestion.Item(field.getValue(),
                        field.getDisplayName() != null ? field.getDisplayName() : field.getValue()))
                .build();
    }

    private static String unquote(String value) {
        return value.replace("\"", "").replace("'", "");
    }
}
