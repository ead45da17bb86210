package net.obrino.jiraconnectandroid.issue.jql.clause;

/**
 * The predicates that may follow a history operator (WAS, CHANGED, ...); toString gives the
 * predicate as it is written in a query.
 */
public enum HistoryPredicate {
    BEFORE("before"),
    AFTER("after"),
    FROM("from"),
    TO("to"),
    ON("on"),
    DURING("during"),
    BY("by");

    private final String value;

    HistoryPredicate(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
