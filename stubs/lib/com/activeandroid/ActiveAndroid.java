// Stand-in for ActiveAndroid (com.activeandroid.ActiveAndroid), written from the app's callers: opens the SQLite
// database named by a Configuration, and runs transactions on it. Tables are created on first use of a Model class.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ActiveAndroid {
    private static SQLiteOpenHelper helper;

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Configuration configuration) {
        if (helper != null) {
            dispose();
        }
        // Foreign keys are declared (REFERENCES ... ON DELETE ...) but not enforced: the callers delete a
        // referenced row (an issue's Watch) before the row that refers to it.
        helper = new SQLiteOpenHelper(configuration.getContext(), configuration.getDatabaseName(), null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        TableInfo.forgetTables();
    }

    public static synchronized void dispose() {
        helper.close();
        helper = null;
        TableInfo.forgetTables();
    }

    /** The open database; throws if initialize was not called. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid is not initialized");
        }
        return helper.getWritableDatabase();
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }
}
