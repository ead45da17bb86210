package net.obrino.jiraconnectandroid.issue.jql.autocomplete;

import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.clause.ExpressionClause;
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData;
import net.obrino.jiraconnectandroid.issue.jql.parser.Context;
import net.obrino.jiraconnectandroid.issue.jql.parser.ExpressionParser;
import net.obrino.jiraconnectandroid.issue.jql.parser.Lexer;

/**
 * Suggests the keywords that may follow a complete expression and a whitespace: all of them, or
 * those that start with the word typed after it, ignoring case.
 */
abstract class PostExpressionAutocompleter implements SuggestionsProviding {

    private final ExpressionParser expressionParser;

    PostExpressionAutocompleter(JqlReferenceData jqlReferenceData) {
        expressionParser = new ExpressionParser(jqlReferenceData);
    }

    protected abstract List<String> getKeywords(ExpressionClause expressionClause);

    @Override
    public AutocompleteSuggestion autocompleteSuggestions(List<Lexer.Token> tokens) {
        int offset = AutocompleteUtils.replacementOffset(tokens);
        AutocompleteSuggestion empty = AutocompleteSuggestion.empty(offset);
        if (tokens.isEmpty()) {
            return empty;
        }

        // The expression ends with a whitespace; a word after it is the keyword being typed.
        int expressionEnd = tokens.size();
        String typed = "";
        if (offset != -1) {
            expressionEnd--;
            typed = tokens.get(expressionEnd).getValue();
        }
        if (expressionEnd == 0 || !tokens.get(expressionEnd - 1).getType().isWhitespace()) {
            return empty;
        }

        Context context = new Context(AutocompleteUtils.parserCompatibleTokens(tokens.subList(0, expressionEnd)));
        ExpressionClause expressionClause = expressionParser.parse(context);
        // Only the trailing whitespace may be left over.
        if (expressionClause == null || context.getUnprocessedTokens().size() != 1) {
            return empty;
        }

        final String prefix = typed;
        List<String> keywords = AutocompleteUtils.filter(getKeywords(expressionClause),
                keyword -> AutocompleteUtils.startsWithIgnoreCase(keyword, prefix));
        return new AutocompleteSuggestion.Builder(offset)
                .add(keywords, keyword -> new AutocompleteSuggestion.Item(keyword, keyword))
                .build();
    }
}
