/*
 * Returns either a suggestion with the single NOT item or an empty one, both with the offset from
 * AutocompleteUtils.
 */
package net.obrino.jiraconnectandroid.issue.jql.autocomplete;

import java.util.Collections;
import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.clause.NotClause;
import net.obrino.jiraconnectandroid.issue.jql.parser.Lexer;

/**
 * Suggests NOT at the start of a clause, when nothing is typed yet or the typed word starts it.
 */
class NotKeywordAutocompleter implements SuggestionsProviding {

    @Override
    public AutocompleteSuggestion autocompleteSuggestions(List<Lexer.Token> tokens) {
        int offset = AutocompleteUtils.replacementOffset(tokens);
        // More than one token means the clause is already past its first word, so NOT no longer
        // fits there.
        if (tokens.size() > 1) {
            return AutocompleteSuggestion.empty(offset);
        }

        // At a clause start the typed text is "", which every keyword starts with; otherwise only
        // a prefix of the keyword, in any case, keeps it.
        String typed = AutocompleteUtils.isClauseStart(tokens) ? "" : tokens.get(0).getValue();
        if (!AutocompleteUtils.startsWithIgnoreCase(NotClause.KEYWORD, typed)) {
            return AutocompleteSuggestion.empty(offset);
        }

        return new AutocompleteSuggestion.Builder(offset)
                .add(Collections.singletonList(NotClause.KEYWORD), keyword -> new AutocompleteSuggestion.Item(keyword, keyword))
                .build();
    }
}
