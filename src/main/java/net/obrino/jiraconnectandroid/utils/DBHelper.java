/*
 * Keeps cached text in one SQLite table, keyed by a cache type id and by the base URL the shared
 * REST client holds at the moment of the call, so data saved for one server is not read back for
 * another. Every read or write first fetches that base URL, then opens the database, runs one
 * statement and closes it again. Null type or data is turned into a return value (-1 or false)
 * instead of an exception, and the database is not opened in that case.
 */
package net.obrino.jiraconnectandroid.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.obrino.jiraconnectandroid.model.CacheData;

public class DBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Jiraconnect.db";

    public static final String CACHE_TABLE_NAME = "Caches";
    public static final String CACHE_COLUMN_ID = "id";
    public static final String CACHE_COLUMN_TYPE = "type";
    public static final String CACHE_COLUMN_BASEURL = "baseUrl";
    public static final String CACHE_COLUMN_DATA = "data";
    /**
     * Raising this number makes onUpgrade run, which drops all cached rows and recreates the table
     * empty.
     */
    private static final int DATABASE_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order matters: getCache reads the data column by index 3, which is its
        // position in this statement.
        db.execSQL("create table " + CACHE_TABLE_NAME + "(id integer primary key autoincrement, type integer not null, baseUrl text not null, data text not null);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + CACHE_TABLE_NAME);
        onCreate(db);
    }

    private String getBaseURL() {
        return AsyncRestClient.getInstance().getBaseUrl();
    }

    /**
     * Returns the data of the first row that matches the type and the current base URL, or null
     * when none matches; the query sets no order, so if several rows match, which one is returned
     * is not fixed.
     */
    public String getCache(CacheData.Type type) {
        String returnValue = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String whereClause = CACHE_COLUMN_TYPE + " = ? AND " + CACHE_COLUMN_BASEURL + " = ?";
        String baseUrl = getBaseURL();
        Cursor cursor = db.query(CACHE_TABLE_NAME, null, whereClause, new String[]{Integer.toString(type.getTypeId()), baseUrl}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            returnValue = cursor.getString(3);
        }
        if (cursor != null)
            cursor.close();
        db.close();
        return returnValue;
    }

    /**
     * Adds a new row and returns its row id, or -1 when type or data is null
     * (SQLiteDatabase.insert also returns -1 on failure). It does not check for an existing row
     * with the same type and URL, so repeated inserts add duplicates that updateCache and
     * deleteCache then treat together.
     */
    public long insertCache(CacheData cacheData) {
        String data = cacheData.getData();
        CacheData.Type type = cacheData.getType();
        if (type == null || data == null)
            return -1;

        String baseUrl = getBaseURL();

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(CACHE_COLUMN_TYPE, type.getTypeId());
        contentValues.put(CACHE_COLUMN_BASEURL, baseUrl);
        contentValues.put(CACHE_COLUMN_DATA, data);
        long row = db.insert(CACHE_TABLE_NAME, null, contentValues);
        db.close();
        return row;
    }

    /**
     * Removes every row for this type under the current base URL and returns how many were
     * removed; a null type returns -1 before the database is opened.
     */
    public Integer deleteCache(CacheData.Type type) {
        if (type == null)
            return -1;
        String baseUrl = getBaseURL();
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = CACHE_COLUMN_TYPE + " = ? AND " + CACHE_COLUMN_BASEURL + " = ?";
        Integer rowsDeleted = db.delete(CACHE_TABLE_NAME, whereClause, new String[]{Integer.toString(type.getTypeId()), baseUrl});
        db.close();
        return rowsDeleted;
    }

    /**
     * Overwrites the data on all rows matching the type and the current base URL, leaving baseUrl
     * as it was. It returns true whenever both fields are non-null, even when no row matched, so
     * the result does not show whether anything was written.
     */
    public boolean updateCache(CacheData cacheData) {
        String data = cacheData.getData();
        CacheData.Type type = cacheData.getType();
        if (type == null || data == null)
            return false;
        String baseUrl = getBaseURL();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(CACHE_COLUMN_TYPE, type.getTypeId());
        contentValues.put(CACHE_COLUMN_DATA, data);
        String whereClause = CACHE_COLUMN_TYPE + " = ? AND " + CACHE_COLUMN_BASEURL + " = ?";
        db.update(CACHE_TABLE_NAME, contentValues, whereClause, new String[]{Integer.toString(type.getTypeId()), baseUrl});
        db.close();
        return true;
    }
}
