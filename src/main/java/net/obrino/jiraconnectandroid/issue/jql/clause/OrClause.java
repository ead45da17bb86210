/*
 * An OR disjunction: the lowest rank above NONE, supplying the keyword that MultiClause prints
 * between its inner clauses.
 */
package net.obrino.jiraconnectandroid.issue.jql.clause;

import java.util.List;

public class OrClause extends MultiClause {

    public static final String KEYWORD = "OR";

    public OrClause(List<Clause> clauses) {
        super(clauses);
    }

    @Override
    public Precedence getPrecedence() {
        return Precedence.OR;
    }

    @Override
    String getKeyword() {
        return KEYWORD;
    }
}
