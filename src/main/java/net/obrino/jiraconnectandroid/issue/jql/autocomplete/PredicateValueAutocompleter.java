/*
 * Describes the value being typed after a history predicate, returning it as suggestion metadata
 * with no items. One parse context is advanced through the expression, then the predicate, then
 * the value, so each step reads from where the previous one stopped. Any mismatch yields an empty
 * suggestion at the replacement offset.
 */
package net.obrino.jiraconnectandroid.issue.jql.autocomplete;

import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.clause.ExpressionClause;
import net.obrino.jiraconnectandroid.issue.jql.clause.HistoryClause;
import net.obrino.jiraconnectandroid.issue.jql.clause.HistoryPredicate;
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData;
import net.obrino.jiraconnectandroid.issue.jql.parser.Context;
import net.obrino.jiraconnectandroid.issue.jql.parser.ExpressionParser;
import net.obrino.jiraconnectandroid.issue.jql.parser.HistoryPredicateParser;
import net.obrino.jiraconnectandroid.issue.jql.parser.Lexer;

class PredicateValueAutocompleter extends ValueAutocompleter {

    private final ExpressionParser expressionParser;

    /**
     * Overwritten by each call and only read within that same call.
     */
    private ExpressionClause expressionClause;

    PredicateValueAutocompleter(JqlReferenceData jqlReferenceData) {
        expressionParser = new ExpressionParser(jqlReferenceData);
    }

    @Override
    public AutocompleteSuggestion autocompleteSuggestions(List<Lexer.Token> tokens) {
        int offset = AutocompleteUtils.replacementOffset(tokens);
        AutocompleteSuggestion suggestions = AutocompleteSuggestion.empty(offset);

        List<Lexer.Token> parserCompatibleTokens = AutocompleteUtils.parserCompatibleTokens(tokens);

        Context context = new Context(parserCompatibleTokens);

        expressionClause = expressionParser.parse(context);
        if (!(expressionClause instanceof HistoryClause)) {
            return suggestions;
        }

        // A null predicate ends with the empty suggestion, as a non-history clause does above.
        HistoryPredicate predicate = new HistoryPredicateParser().parse(context);
        if (predicate == null) {
            return suggestions;
        }

        // When getValue rejects the remaining tokens it throws, and the throw is caught below and
        // turned into the empty result.
        try {
            AutocompleteSuggestion.Meta meta = AutocompleteSuggestion.Meta.predicateMeta(
                    AutocompleteUtils.fieldName(expressionClause.getField()),
                    predicate.toString(),
                    getValue(context)
            );
            return new AutocompleteSuggestion.Builder(offset, meta).build();
        } catch (Exception e) {
            return suggestions;
        }
    }
}
