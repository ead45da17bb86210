// Part of the ActiveAndroid stand-in (see ActiveAndroid.java), not a class of the library's API: how a Model class
// maps onto its table, read from @Table/@Column, and the SQL that creates the table and moves values between
// fields and rows.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TableInfo {
    static final String ID = "Id";

    private static final Map<Class<?>, TableInfo> INFOS = new ConcurrentHashMap<>();
    /** Tables known to exist in the open database. */
    private static final Set<String> CREATED = new HashSet<>();
    /** A List column of Model elements is stored with its row as JSON of its elements, without their row ids. */
    private static final Gson LIST_JSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaringClass() == Model.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> c) {
            return false;
        }
    }).create();

    final Class<? extends Model> type;
    final String name;
    /** Column name to field; only fields of a type SQLite can hold, and Lists of Model elements. */
    final List<Field> fields = new ArrayList<>();
    final List<String> columns = new ArrayList<>();

    private TableInfo(Class<? extends Model> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        name = table != null ? table.name() : type.getSimpleName();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || sqlType(field) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
                columns.add(column.name().isEmpty() ? field.getName() : column.name());
            }
        }
    }

    static TableInfo of(Class<? extends Model> type) {
        TableInfo info = INFOS.get(type);
        if (info == null) {
            info = new TableInfo(type);
            INFOS.put(type, info);
        }
        return info;
    }

    static synchronized void forgetTables() {
        CREATED.clear();
    }

    /** The table's name, after making sure the table exists. */
    public static String table(Class<? extends Model> type) {
        TableInfo info = of(type);
        info.ensureTable();
        return info.name;
    }

    void ensureTable() {
        synchronized (TableInfo.class) {
            if (CREATED.contains(name)) {
                return;
            }
            SQLiteDatabase db = ActiveAndroid.getDatabase();
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                    .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                sql.append(", ").append(columns.get(i)).append(' ').append(sqlType(field));
                if (Model.class.isAssignableFrom(field.getType())) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Model> target = (Class<? extends Model>) field.getType();
                    Column column = field.getAnnotation(Column.class);
                    if (target != type) {
                        table(target);
                    }
                    sql.append(" REFERENCES ").append(of(target).name).append('(').append(ID).append(')')
                            .append(" ON DELETE ").append(column.onDelete().toSql())
                            .append(" ON UPDATE ").append(column.onUpdate().toSql());
                }
            }
            db.execSQL(sql.append(')').toString());
            for (int i = 0; i < fields.size(); i++) {
                if (fields.get(i).getAnnotation(Column.class).index()) {
                    db.execSQL("CREATE INDEX IF NOT EXISTS index_" + name + "_" + columns.get(i)
                            + " ON " + name + " (" + columns.get(i) + ")");
                }
            }
            CREATED.add(name);
        }
    }

    private static String sqlType(Field field) {
        return modelList(field) ? "TEXT" : sqlType(field.getType());
    }

    private static boolean modelList(Field field) {
        Type type = field.getGenericType();
        if (field.getType() != List.class || !(type instanceof ParameterizedType)) {
            return false;
        }
        Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
        return element instanceof Class && Model.class.isAssignableFrom((Class<?>) element);
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type.isEnum()) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class
                || type == Date.class || Model.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        // Any @Column field of another type, a Calendar or a File among them, is left out of the
        // table here; ActiveAndroid stores those types through its built-in type serializers.
        return null;
    }

    ContentValues values(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (int i = 0; i < fields.size(); i++) {
                Object value = fields.get(i).get(model);
                String column = columns.get(i);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof List) {
                    values.put(column, LIST_JSON.toJson(value, fields.get(i).getGenericType()));
                } else if (value instanceof Model) {
                    values.put(column, ((Model) value).getId());
                } else if (value instanceof Date) {
                    values.put(column, ((Date) value).getTime());
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Enum) {
                    values.put(column, ((Enum<?>) value).name());
                } else if (value instanceof byte[]) {
                    values.put(column, (byte[]) value);
                } else if (value instanceof Character) {
                    values.put(column, (int) (Character) value);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** A new model of the given class holding the cursor's current row. */
    @SuppressWarnings("unchecked")
    public static <T extends Model> T read(Class<? extends Model> type, Cursor cursor) {
        return (T) of(type).load(cursor);
    }

    /** A new model holding the cursor's current row. */
    Model load(Cursor cursor) {
        try {
            Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Model model = constructor.newInstance();
            int idIndex = cursor.getColumnIndex(ID);
            model.setId(cursor.isNull(idIndex) ? null : cursor.getLong(idIndex));
            for (int i = 0; i < fields.size(); i++) {
                int index = cursor.getColumnIndex(columns.get(i));
                if (index < 0) {
                    continue;
                }
                Field field = fields.get(i);
                Class<?> t = field.getType();
                if (cursor.isNull(index)) {
                    if (!t.isPrimitive()) {
                        field.set(model, null);
                    }
                } else if (t == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (t == List.class) {
                    field.set(model, LIST_JSON.fromJson(cursor.getString(index), field.getGenericType()));
                } else if (t == int.class || t == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (t == long.class || t == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (t == short.class || t == Short.class) {
                    field.set(model, cursor.getShort(index));
                } else if (t == byte.class || t == Byte.class) {
                    field.set(model, (byte) cursor.getInt(index));
                } else if (t == char.class || t == Character.class) {
                    field.set(model, (char) cursor.getInt(index));
                } else if (t == boolean.class || t == Boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                } else if (t == float.class || t == Float.class) {
                    field.set(model, cursor.getFloat(index));
                } else if (t == double.class || t == Double.class) {
                    field.set(model, cursor.getDouble(index));
                } else if (t == Date.class) {
                    field.set(model, new Date(cursor.getLong(index)));
                } else if (t == byte[].class) {
                    field.set(model, cursor.getBlob(index));
                } else if (t.isEnum()) {
                    field.set(model, enumValue(t, cursor.getString(index)));
                } else if (Model.class.isAssignableFrom(t)) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Model> target = (Class<? extends Model>) t;
                    // Each read builds a new object for the referenced row. ActiveAndroid first
                    // takes the object its entity cache holds for that id, so two rows that point
                    // at one row share that object there, but get separate copies here.
                    field.set(model, Model.load(target, cursor.getLong(index)));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read a row of " + name + " into " + type.getName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String name) {
        return Enum.valueOf((Class) type, name);
    }
}
