/*
 * Base for AND and OR chains: prints the inner clauses in list order with the subclass keyword
 * between them.
 */
package net.obrino.jiraconnectandroid.issue.jql.clause;

import java.util.Iterator;
import java.util.List;

public abstract class MultiClause implements Clause {

    private List<Clause> innerClauses;

    public MultiClause(List<Clause> clauses) {
        innerClauses = clauses;
    }

    public List<Clause> getInnerClauses() {
        return innerClauses;
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder();
        Iterator<Clause> clauseIterator = innerClauses.iterator();
        while (clauseIterator.hasNext()) {
            Clause clause = clauseIterator.next();
            // A child that ranks lower than this clause is wrapped, so an OR (250) inside an AND
            // (500) prints as "(a OR b)". Equal or higher children print bare, and an empty list
            // prints as an empty string.
            boolean parens = getPrecedence().getValue() > clause.getPrecedence().getValue();
            if (parens) {
                string.append("(");
            }
            string.append(clause.toString());
            if (parens) {
                string.append(")");
            }
            if (clauseIterator.hasNext()) {
                string.append(" ").append(getKeyword()).append(" ");
            }
        }
        return string.toString();
    }

    abstract String getKeyword();
}
