// Stand-in for ActiveAndroid's From (com.activeandroid.query.From), written from the app's callers: the rest of a
// SELECT or DELETE (joins, WHERE with ? arguments, ORDER BY, LIMIT/OFFSET) and running it on the database.
// The builder methods change this query and return it.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private final String table;
    private final StringBuilder joins = new StringBuilder();
    private final StringBuilder where = new StringBuilder();
    private final List<String> arguments = new ArrayList<>();
    private String orderBy;
    private String limit;
    private String offset;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
        this.table = TableInfo.table(type);
    }

    public Join innerJoin(Class<? extends Model> other) {
        return new Join(this, TableInfo.table(other));
    }

    From addJoin(String join) {
        joins.append(' ').append(join);
        return this;
    }

    /** Starts the WHERE clause; a second where() is joined to the first with AND. */
    public From where(String clause, Object... args) {
        return append("AND", clause, args);
    }

    public From and(String clause, Object... args) {
        return append("AND", clause, args);
    }

    public From or(String clause, Object... args) {
        return append("OR", clause, args);
    }

    private From append(String operator, String clause, Object[] args) {
        if (where.length() > 0) {
            where.append(' ').append(operator).append(' ');
        }
        where.append(clause);
        if (args != null) {
            for (Object arg : args) {
                arguments.add(sqlArgument(arg));
            }
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    public From offset(int offset) {
        this.offset = String.valueOf(offset);
        return this;
    }

    /** The matching rows (SELECT), or none after deleting them (DELETE). */
    public <T extends Model> List<T> execute() {
        // A DELETE gives an empty list in this stub, while ActiveAndroid's execute() gives null
        // when the query began with Delete.
        if (delete) {
            ActiveAndroid.getDatabase().execSQL("DELETE FROM " + table + whereSql(), arguments.toArray());
            return new ArrayList<>();
        }
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = query(limit)) {
            while (cursor.moveToNext()) {
                rows.add(TableInfo.<T>read(type, cursor));
            }
        }
        return rows;
    }

    /** The first matching row, or null. */
    public <T extends Model> T executeSingle() {
        try (Cursor cursor = query("1")) {
            return cursor.moveToFirst() ? TableInfo.<T>read(type, cursor) : null;
        }
    }

    public boolean exists() {
        try (Cursor cursor = query("1")) {
            return cursor.moveToFirst();
        }
    }

    private Cursor query(String limit) {
        StringBuilder sql = new StringBuilder("SELECT ").append(table).append(".* FROM ").append(table)
                .append(joins).append(whereSql());
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        } else if (offset != null) {
            sql.append(" LIMIT -1");
        }
        if (offset != null) {
            sql.append(" OFFSET ").append(offset);
        }
        return ActiveAndroid.getDatabase().rawQuery(sql.toString(), arguments.toArray(new String[0]));
    }

    private String whereSql() {
        return where.length() > 0 ? " WHERE " + where : "";
    }

    private static String sqlArgument(Object arg) {
        if (arg instanceof Boolean) {
            return (Boolean) arg ? "1" : "0";
        }
        if (arg instanceof Date) {
            return String.valueOf(((Date) arg).getTime());
        }
        if (arg instanceof Model) {
            return String.valueOf(((Model) arg).getId());
        }
        return String.valueOf(arg);
    }
}
