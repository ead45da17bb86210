/*
 * Supplies the keyword list for PostExpressionAutocompleter, which does the expression parsing and
 * the prefix filtering.
 */
package net.obrino.jiraconnectandroid.issue.jql.autocomplete;

import java.util.Arrays;
import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.clause.AndClause;
import net.obrino.jiraconnectandroid.issue.jql.clause.ExpressionClause;
import net.obrino.jiraconnectandroid.issue.jql.clause.OrClause;
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData;
import net.obrino.jiraconnectandroid.issue.jql.order.OrderByClause;

/**
 * After a complete expression, suggests joining another clause or starting the sort order.
 */
class KeywordAutocompleter extends PostExpressionAutocompleter {

    KeywordAutocompleter(JqlReferenceData jqlReferenceData) {
        super(jqlReferenceData);
    }

    @Override
    protected List<String> getKeywords(ExpressionClause expressionClause) {
        // The expression clause is ignored, so the same three keywords are offered after any
        // complete expression, always in this order.
        return Arrays.asList(AndClause.KEYWORD, OrClause.KEYWORD, OrderByClause.KEYWORD);
    }
}
