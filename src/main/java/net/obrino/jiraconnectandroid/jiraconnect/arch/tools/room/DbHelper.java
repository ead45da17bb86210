package net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DbHelper {

	private static AppDatabase dbInstance;
	private static final String DB_NAME = "data";
	private static Migration MIGRATION_2_1 = new Migration(2, 100500) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("DROP TABLE IF EXISTS 'User' ");
		}
	};
	private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Creates the User table introduced in version 2.
			database.execSQL("CREATE TABLE 'User' (\n" +
				"  'uid' INTEGER PRIMARY KEY ASC NOT NULL,\n" +
				"  'accountGUID' INTEGER NOT NULL," +
				" \n" +
				"  'accountId' TEXT,\n" +
				"  'key' TEXT," +
				" \n" +
				"  'name' TEXT," +
				" \n" +
				"  'avatarUrl' Text," +
				" \n" +
				"  'displayName' TEXT)");
		}
	};
	private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Both new columns are nullable TEXT, so existing rows get NULL.
			database.execSQL("ALTER TABLE 'User' ADD COLUMN timeZone TEXT");
			database.execSQL("ALTER TABLE 'User' ADD COLUMN groups TEXT");
		}
	};

	// The entities read the accounts as `accounts` keyed by `id`, and the user's mail as `email`;
	// the migrations up to 5 leave them as `Account`, `uid` and `key`.
	private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE `Account` RENAME TO `accounts`");
			database.execSQL("ALTER TABLE `accounts` RENAME COLUMN `uid` TO `id`");
			database.execSQL("ALTER TABLE `User` RENAME COLUMN `key` TO `email`");
		}
	};

	/**
	 * Lazy singleton: only the first caller's context is used, and later calls return the same
	 * instance.
	 */
	public static synchronized AppDatabase getDatabase(Context context) {
		if (dbInstance == null) {
			// The 1→2, 2→3 and 5→6 migrations are registered here (Room adds 3→4 and 4→5); if Room
			// finds no migration path for a version it fails when the database is opened.
			dbInstance = Room.databaseBuilder(context, AppDatabase.class, DB_NAME).addMigrations(MIGRATION_1_2).addMigrations(MIGRATION_2_3).addMigrations(MIGRATION_5_6).build();
		}
		return dbInstance;
	}
}
