/*
 * An AND conjunction: it ranks at AND precedence and supplies the keyword that MultiClause prints
 * between its inner clauses.
 */
package net.obrino.jiraconnectandroid.issue.jql.clause;

import java.util.List;

public class AndClause extends MultiClause {

    public static final String KEYWORD = "AND";

    public AndClause(List<Clause> clauses) {
        super(clauses);
    }

    @Override
    public Precedence getPrecedence() {
        return Precedence.AND;
    }

    @Override
    String getKeyword() {
        return KEYWORD;
    }
}
