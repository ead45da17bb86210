/*
 * Moves the database from schema 3 to 4 by rebuilding the Account table with four new columns:
 * can_delete, is_deactivated, innerKey and can_change_auth_type.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_3_4_Impl extends Migration {
  public AppDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Account` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT, `base_url` TEXT, `user_secret` TEXT, `auth_type` INTEGER NOT NULL, `cookie` TEXT, `auto_login` INTEGER NOT NULL, `allow_storing_password` INTEGER NOT NULL, `last` INTEGER NOT NULL DEFAULT false, `can_delete` INTEGER NOT NULL DEFAULT true, `is_deactivated` INTEGER NOT NULL DEFAULT false, `innerKey` TEXT, `can_change_auth_type` INTEGER NOT NULL DEFAULT true)");
    // Only the nine old columns are copied, so the new ones take their defaults; an account with
    // uid 7 keeps uid 7 and gets can_delete true, is_deactivated false and innerKey NULL.
    db.execSQL("INSERT INTO `_new_Account` (`uid`,`username`,`base_url`,`user_secret`,`auth_type`,`cookie`,`auto_login`,`allow_storing_password`,`last`) SELECT `uid`,`username`,`base_url`,`user_secret`,`auth_type`,`cookie`,`auto_login`,`allow_storing_password`,`last` FROM `Account`");
    // The drop must come after the copy, or the rows would be lost before they reach _new_Account.
    db.execSQL("DROP TABLE `Account`");
    db.execSQL("ALTER TABLE `_new_Account` RENAME TO `Account`");
  }
}
