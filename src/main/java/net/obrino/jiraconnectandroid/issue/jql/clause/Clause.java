/*
 * Contract for query clauses: a precedence that decides parenthesizing, plus the query text.
 */
package net.obrino.jiraconnectandroid.issue.jql.clause;

public interface Clause {

    Precedence getPrecedence();

    String toString();

}
