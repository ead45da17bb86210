// Stand-in for ActiveAndroid's Model (com.activeandroid.Model), written from the app's callers: a row of the
// table its subclass names with @Table, stored with save() and removed with delete().
package com.activeandroid;

import android.database.Cursor;

public abstract class Model {
    private Long mId;

    public Model() {
    }

    /** The row id, or null while the model was never saved. */
    public Long getId() {
        return mId;
    }

    final void setId(Long id) {
        mId = id;
    }

    /** Inserts the row, or updates it once it has an id; returns the id. */
    public final Long save() {
        TableInfo info = TableInfo.of(getClass());
        info.ensureTable();
        if (mId == null) {
            mId = ActiveAndroid.getDatabase().insertOrThrow(info.name, null, info.values(this));
        } else {
            ActiveAndroid.getDatabase().update(info.name, info.values(this), TableInfo.ID + " = ?",
                    new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    public final void delete() {
        if (mId == null) {
            return;
        }
        TableInfo info = TableInfo.of(getClass());
        info.ensureTable();
        ActiveAndroid.getDatabase().delete(info.name, TableInfo.ID + " = ?", new String[]{String.valueOf(mId)});
    }

    /** The row of the given id, or null. */
    static <T extends Model> T load(Class<T> type, long id) {
        String table = TableInfo.table(type);
        try (Cursor cursor = ActiveAndroid.getDatabase().rawQuery(
                "SELECT * FROM " + table + " WHERE " + TableInfo.ID + " = ?", new String[]{String.valueOf(id)})) {
            return cursor.moveToFirst() ? type.cast(TableInfo.of(type).load(cursor)) : null;
        }
    }
}
