/*
 * Common type of operand values; each implementation renders itself as JQL text through toString.
 */
package net.obrino.jiraconnectandroid.issue.jql.clause.operand;

public interface Operand {
    @Override
    String toString();
}
