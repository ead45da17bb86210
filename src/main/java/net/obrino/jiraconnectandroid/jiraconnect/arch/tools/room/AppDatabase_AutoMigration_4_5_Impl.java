/*
 * Adds a nullable site_name column to Account for schema 4 to 5; existing rows get NULL and no
 * data is copied.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_4_5_Impl extends Migration {
  public AppDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Account` ADD COLUMN `site_name` TEXT DEFAULT NULL");
  }
}
