package net.obrino.jiraconnectandroid.issue.jql.autocomplete;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData;
import net.obrino.jiraconnectandroid.issue.jql.parser.Keyword;
import net.obrino.jiraconnectandroid.issue.jql.parser.Lexer;

/**
 * Suggests how to go on with the JQL typed before the cursor. After ORDER BY, the sort term being
 * typed (the part after the last comma) is completed; before it, the clause being typed.
 */
public class JqlAutocompleter {

    private final WhereClauseAutocompleter whereClauseAutocompleter;
    private final SortOptionsAutocompleter sortOptionsAutocompleter;

    public JqlAutocompleter(JqlReferenceData jqlReferenceData) {
        whereClauseAutocompleter = new WhereClauseAutocompleter(jqlReferenceData);
        sortOptionsAutocompleter = new SortOptionsAutocompleter(jqlReferenceData);
    }

    /**
     * Returns null when nothing can be suggested.
     */
    public AutocompleteSuggestion autocompleteSuggestion(String jql) {
        List<Lexer.Token> tokens = new ArrayList<>(Lexer.lex(jql, false));

        int orderByEnd = -1;
        for (int i = 0; i < tokens.size(); i++) {
            if (Keyword.ORDER.equals(tokens.get(i).getType().keyword())) {
                int next = i + 1;
                while (next < tokens.size() && tokens.get(next).getType().isWhitespace()) next++;
                if (next < tokens.size() && Keyword.BY.equals(tokens.get(next).getType().keyword())) {
                    orderByEnd = next + 1;
                    break;
                }
            }
        }

        if (orderByEnd == -1) {
            return whereClauseAutocompleter.autocompleteSuggestions(tokens);
        }

        // ORDER BY itself is complete only once a whitespace follows it.
        if (orderByEnd == tokens.size()) {
            return null;
        }

        int termStart = orderByEnd;
        for (int i = tokens.size() - 1; i >= orderByEnd; i--) {
            if (tokens.get(i).getType().equalsToKeyword(Keyword.COMMA)) {
                termStart = i + 1;
                break;
            }
        }

        List<Lexer.Token> termTokens = new ArrayList<>(tokens.subList(termStart, tokens.size()));
        AutocompleteUtils.skipWhitespaces(termTokens);
        return sortOptionsAutocompleter.autocompleteSuggestions(termTokens);
    }
}
