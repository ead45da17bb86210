// Stand-in for ActiveAndroid's Join (com.activeandroid.query.Join), written from the app's callers:
// an INNER JOIN whose condition on() gives.
package com.activeandroid.query;

public final class Join {
    private final From from;
    private final String table;

    Join(From from, String table) {
        this.from = from;
        this.table = table;
    }

    public From on(String condition) {
        return from.addJoin("INNER JOIN " + table + " ON " + condition);
    }
}
