/*
 * Declares the Room database that holds the Account and User tables at schema version 6. List
 * columns are stored through ListOfStringsConverter, and AccountDao is the only access the
 * database exposes. Only the 3→4 and 4→5 steps are declared as automatic migrations.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.converters.ListOfStringsConverter
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.dao.AccountDao
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User

@Database(
    entities = [Account::class, User::class],
    version = 6,
    exportSchema = false,
    autoMigrations = [AutoMigration(from = 3, to = 4), AutoMigration(from = 4, to = 5)]
)
@TypeConverters(ListOfStringsConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun accountDao(): AccountDao
}
