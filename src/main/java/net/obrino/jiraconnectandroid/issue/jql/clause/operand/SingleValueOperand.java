/*
 * Represents one JQL value operand; equality and hashing compare the value after its quotes have
 * been removed.
 */
package net.obrino.jiraconnectandroid.issue.jql.clause.operand;

/**
 * Quotation marks are stripped from the value; toString wraps it in quotes
 */
public class SingleValueOperand implements Operand {
    public static String EMPTY = "EMPTY";

    private String value;

    public SingleValueOperand(String value) {
        // Every double quote is removed, not only the outer ones: "In Progress" becomes In
        // Progress and a"b becomes ab, so quoted and unquoted input compare equal.
        this.value = value.replace("\"", "");
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Example: the value In Progress renders as "In Progress".
        return String.format("\"%s\"", value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SingleValueOperand that = (SingleValueOperand) o;

        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
