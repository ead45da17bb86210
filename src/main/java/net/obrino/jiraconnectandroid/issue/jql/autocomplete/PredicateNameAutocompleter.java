/*
 * Picks which history predicate keywords to offer after an expression clause, based on that
 * clause's operator, and returns their text forms to the inherited completion logic.
 */
package net.obrino.jiraconnectandroid.issue.jql.autocomplete;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.clause.ExpressionClause;
import net.obrino.jiraconnectandroid.issue.jql.clause.HistoryPredicate;
import net.obrino.jiraconnectandroid.issue.jql.clause.Operator;
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData;

class PredicateNameAutocompleter extends PostExpressionAutocompleter {

    PredicateNameAutocompleter(JqlReferenceData jqlReferenceData) {
        super(jqlReferenceData);
    }

    @Override
    protected List<String> getKeywords(ExpressionClause expressionClause) {
        List<HistoryPredicate> predicates = new ArrayList<>();
        Operator operator = expressionClause.getOperator();
        // The CHANGED and WAS operator families all accept BEFORE, AFTER, ON, DURING and BY. Any
        // other operator leaves the list empty, so nothing is offered.
        if (Arrays.asList(Operator.CHANGED, Operator.NOT_CHANGED, Operator.WAS, Operator.WAS_IN,
                Operator.WAS_NOT, Operator.WAS_NOT_IN).contains(operator)) {
            predicates.addAll(Arrays.asList(HistoryPredicate.BEFORE, HistoryPredicate.AFTER,
                    HistoryPredicate.ON, HistoryPredicate.DURING, HistoryPredicate.BY));
        }
        // Only CHANGED and NOT_CHANGED also take FROM and TO, which are appended after the five
        // shared ones, so CHANGED yields seven names in that order.
        if (Arrays.asList(Operator.CHANGED, Operator.NOT_CHANGED).contains(operator)) {
            predicates.add(HistoryPredicate.FROM);
            predicates.add(HistoryPredicate.TO);
        }
        return AutocompleteUtils.map(predicates, predicate -> predicate.toString());
    }
}
