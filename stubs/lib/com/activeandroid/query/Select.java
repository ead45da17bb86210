// Stand-in for ActiveAndroid's Select (com.activeandroid.query.Select), written from the app's callers:
// the start of a SELECT query.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public Select() {
    }

    /** SELECT * (the only kind the app runs). */
    public Select all() {
        return this;
    }

    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
