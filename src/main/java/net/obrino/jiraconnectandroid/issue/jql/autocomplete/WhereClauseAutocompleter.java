/*
 * Suggests completions for the clause currently being typed. The token list is cut back to what
 * follows the last AND or OR, and leading whitespace, parentheses and NOT tokens are stripped.
 * Each of the seven autocompleters then receives the same list, and the non-empty results are
 * merged into one suggestion.
 */
package net.obrino.jiraconnectandroid.issue.jql.autocomplete;

import java.util.Arrays;
import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData;
import net.obrino.jiraconnectandroid.issue.jql.parser.Keyword;
import net.obrino.jiraconnectandroid.issue.jql.parser.Lexer;
import net.obrino.jiraconnectandroid.issue.jql.parser.ParserUtils;

class WhereClauseAutocompleter implements SuggestionsProviding {

    /**
     * The merged items follow this order, after those of the base result.
     */
    private List<SuggestionsProviding> autocompleters;

    WhereClauseAutocompleter(JqlReferenceData jqlReferenceData) {
        autocompleters = Arrays.asList(
                new FieldNameAutocompleter(jqlReferenceData),
                new NotKeywordAutocompleter(),
                new OperatorAutocompleter(jqlReferenceData),
                new FieldValueAutocompleter(jqlReferenceData),
                new PredicateNameAutocompleter(jqlReferenceData),
                new PredicateValueAutocompleter(jqlReferenceData),
                new KeywordAutocompleter(jqlReferenceData)
        );
    }

    @Override
    public AutocompleteSuggestion autocompleteSuggestions(List<Lexer.Token> tokens) {
        // Check if there is a logical operator
        for (int i = tokens.size() - 2; i >= 0; i--) {
            Lexer.Token token = tokens.get(i);
            if (token.getType().isOr() || token.getType().isAnd()) {
                // The scan begins at the second-to-last token, so a final AND or OR still being
                // typed does not split the clause.
                int startIndex = i + 1;
                int endIndex = tokens.size();
                // subList is a view, so the removals in skipSpecialCharacters also drop tokens
                // from the caller's list, just as they do when no split happens.
                tokens = tokens.subList(startIndex, endIndex);
                break;
            }
        }

        // Taken before stripping, so it also counts the skipped leading tokens.
        int offset = AutocompleteUtils.replacementOffset(tokens);
        AutocompleteSuggestion emptySuggestions = AutocompleteSuggestion.empty(offset);

        skipSpecialCharacters(tokens);

        final List<Lexer.Token> clauseTokens = tokens;
        List<AutocompleteSuggestion> suggestions = AutocompleteUtils.map(autocompleters, sp -> sp.autocompleteSuggestions(clauseTokens));
        suggestions = AutocompleteUtils.filter(suggestions, s -> !s.isEmpty());

        if (suggestions.isEmpty()) {
            return emptySuggestions;
        }

        // The base is the first result carrying meta, otherwise the first result. If only the
        // third of three has meta, it becomes the base and the items of the other two follow in
        // order.
        int indexOfMeta = 0;
        for (int i = 0; i < suggestions.size(); i++) {
            AutocompleteSuggestion suggestion = suggestions.get(i);
            if (suggestion.getMeta() != null) {
                indexOfMeta = i;
                break;
            }
        }

        AutocompleteSuggestion.Builder builder = new AutocompleteSuggestion.Builder(suggestions.remove(indexOfMeta));
        for (AutocompleteSuggestion s: suggestions) {
            builder.add(s.getItems());
        }
        return builder.build();
    }

    private boolean shouldSkip(Lexer.Token token) {
        return token.getType().isWhitespace()
                || token.getType().equalsToKeyword(Keyword.LEFT_PARENTHESIS)
                || token.getType().equalsToKeyword(Keyword.RIGHT_PARENTHESIS)
                || token.getType().isNot();
    }

    private void skipSpecialCharacters(List<Lexer.Token> tokens) {
        while (!tokens.isEmpty() && shouldSkip(tokens.get(0))) {
            String value = tokens.get(0).getValue();
            // A lone remaining token is kept when its value ends in a non-letter, such as "(" or a
            // space. A lone NOT is removed, leaving an empty list.
            if (tokens.size() > 1 || ParserUtils.isAlphabetic(value.charAt(value.length() - 1))) {
                tokens.remove(0);
            } else {
                return;
            }
        }
    }

}
