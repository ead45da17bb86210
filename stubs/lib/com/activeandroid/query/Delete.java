// Stand-in for ActiveAndroid's Delete (com.activeandroid.query.Delete), written from the app's callers:
// the start of a DELETE statement.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public Delete() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
