package net.obrino.jiraconnectandroid.issue.jql.clause;

import java.util.List;

import net.obrino.jiraconnectandroid.issue.jql.clause.operand.Operand;
import net.obrino.jiraconnectandroid.issue.jql.data.FieldReferenceData;
import net.obrino.jiraconnectandroid.issue.jql.data.Pair;

/**
 * Always has a null property. Prints the field, operator and operand, then each predicate followed by its
 * own operand.
 */
public class HistoryClause extends ExpressionClause {
    private final List<Pair<HistoryPredicate, Operand>> predicates;

    public HistoryClause(FieldReferenceData field, Operator operator, Operand operand, List<Pair<HistoryPredicate, Operand>> predicates) {
        super(field, null, operator, operand);
        this.predicates = predicates;
    }

    public List<Pair<HistoryPredicate, Operand>> getPredicates() {
        return predicates;
    }

    @Override
    public String toString() {
        StringBuilder description = new StringBuilder(getField().getValue())
                .append(" ")
                .append(getOperator().toString());
        if (getOperand() != null) {
            description.append(" ").append(getOperand().toString());
        }

        // A null predicate list prints only the field, operator and operand. Each pair's first and second
        // must be non-null.
        if (predicates != null) {
            for (Pair<HistoryPredicate, Operand> predicate : predicates) {
                description
                        .append(" ")
                        .append(predicate.first.toString())
                        .append(" ")
                        .append(predicate.second.toString());
            }
        }
        return description.toString();
    }
}
