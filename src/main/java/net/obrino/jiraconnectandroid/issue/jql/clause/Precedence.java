/*
 * Binding strengths compared by value; a clause printed inside a higher-valued one gets
 * parentheses.
 */
package net.obrino.jiraconnectandroid.issue.jql.clause;

public enum Precedence {
    NONE(0),
    OR(250),
    AND(500),
    NOT(750),
    REQUIRED(1000),
    ;

    private int value;

    Precedence(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
