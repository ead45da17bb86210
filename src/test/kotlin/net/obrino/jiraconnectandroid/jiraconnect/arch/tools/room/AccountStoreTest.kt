/*
 * Tests the Room account store on an in-memory AppDatabase whose query and transaction executors
 * run inline, so RxJava, suspend and LiveData reads all see each write at once. account() builds
 * an account, with or without a user. The DAO saves both, links the user to the account's uid, and
 * returns decrypted credentials while the raw columns hold the encrypted form. The last test
 * writes a version-1 database file by hand, clears DbHelper's cached instance by reflection, and
 * lets the migrations bring it to the current version.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.AccountWithUser
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The saved accounts of the login screens: the account store keeps an account with its user,
 * its credentials encrypted, and gives them back as the DAO's callers read them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountStoreTest {

    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CoreApp.context = context
        // allowMainThreadQueries and the inline executors make each DAO call finish on the test
        // thread before it returns.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries()
            .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
    }

    @After
    fun tearDown() = db.close()

    private fun account(name: String, user: String?): Account = Account().apply {
        username = name
        password = "pw-$name"
        url = "https://$name.example"
        authType = Account.BASIC
        this.user = user?.let { User().apply { accountId = it; displayName = "User $it" } }
    }

    @Test
    fun savedAccountComesBackWithItsUserAndDecryptedCredentials() {
        val dao = db.accountDao()
        // The user is non-null here, and its groups are set to an empty list to check that an
        // empty list comes back as empty.
        val id = dao.insert(account("ann", "acc-1").apply { user.groups = emptyList() })

        val stored = dao.getAccounts().blockingGet().single()
        // insert returns the row id as a Long, compared here with the Int uid.
        assertEquals(id.toInt(), stored.uid)
        assertEquals("ann", stored.username)
        assertEquals("pw-ann", stored.password)
        assertEquals("https://ann.example", stored.url)
        assertEquals("acc-1", stored.user.accountId)
        // The saved user's accountGUID is the uid of its account.
        assertEquals(id.toInt(), stored.user.accountGUID)
        assertEquals(emptyList<String>(), stored.user.groups)

        // the columns hold the encrypted form only
        db.openHelper.readableDatabase.query("SELECT username, user_secret FROM accounts").use { c ->
            c.moveToFirst()
            assertNotEquals("ann", c.getString(0))
            assertNotEquals("pw-ann", c.getString(1))
        }
    }

    @Test
    fun lastAccountUpdateAndDelete() {
        val dao = db.accountDao()
        dao.insert(account("ann", "acc-1"))
        dao.insert(account("bob", null))

        // Of the two inserts, the one returned as last is bob, the second.
        val last = runBlocking { dao.getLastAccount() }!!
        assertEquals("bob", last.username)
        // bob was saved without a user, so no user row exists for his uid.
        assertNull(dao.getAccountUser(last.uid))

        last.url = "https://other.example"
        dao.update(last)
        // The URL change must show on the suspend list read as well.
        assertEquals("https://other.example", runBlocking { dao.getListAccountsSuspended() }.single { it.username == "bob" }.url)

        val ann = dao.getAccounts().blockingGet().single { it.username == "ann" }
        dao.delete(ann)
        // Deleting the account leaves no user for its uid.
        assertNull(dao.getAccountUser(ann.uid))
        assertEquals(listOf("bob"), dao.getAccounts().blockingGet().map { it.username })
    }

    @Test
    fun accountListWithUsersFollowsChanges() {
        val dao = db.accountDao()
        var seen: List<AccountWithUser>? = null
        // observeForever must be called on the main thread; idling the main looper delivers the
        // first value.
        dao.getListAccountsLiveData().observeForever { seen = it }
        shadowOf(Looper.getMainLooper()).idle()

        dao.insert(account("ann", "acc-1"))
        // The change reaches the observer only when the main looper runs again.
        shadowOf(Looper.getMainLooper()).idle()

        val rows = seen!!
        assertEquals(1, rows.size)
        assertEquals("ann", rows[0].account.username)
        // The list row carries the linked user, read through the account's relation.
        assertEquals("User acc-1", rows[0].user!!.displayName)
        assertTrue(db.isOpen)
    }

    /**
     * A database of the first version (the account table as the migrations read it, one account)
     * goes through every migration to the current version and keeps its account.
     */
    @Test
    fun firstVersionDatabaseUpgradesWithItsAccount() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The file is named data, so the upgrade is tested only if DbHelper.getDatabase opens that
        // name.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("data").apply { parentFile!!.mkdirs() }, null).use {
            // The columns match the first-version account table; uid is AUTOINCREMENT, so the
            // single row gets uid 1.
            it.execSQL("CREATE TABLE `Account` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT, `base_url` TEXT, " +
                "`user_secret` TEXT, `auth_type` INTEGER NOT NULL, `cookie` TEXT, `auto_login` INTEGER NOT NULL, " +
                "`allow_storing_password` INTEGER NOT NULL, `last` INTEGER NOT NULL)")
            it.execSQL("INSERT INTO `Account` (`username`,`base_url`,`auth_type`,`auto_login`,`allow_storing_password`,`last`) " +
                "VALUES (?,?,?,?,?,?)", arrayOf("old", "https://old.example", Account.BASIC, 1, 1, 1))
            // The SQLite user version is set to 1, which is the version Room reads to choose the
            // migrations to run.
            it.version = 1
        }
        // DbHelper caches the database in the static dbInstance; clearing it makes getDatabase
        // open the file again and migrate it.
        val instance = DbHelper::class.java.getDeclaredField("dbInstance").apply { isAccessible = true }
        instance.set(null, null) // another test's application may have opened it
        val upgraded = DbHelper.getDatabase(context)
        try {
            val dao = upgraded.accountDao()
            val old = runBlocking { dao.getLastAccount() }!!
            assertEquals("https://old.example" to "old", old.url to old.username)
            // The stored last = 1 must come through as isLast, and the migrated account must still
            // be deletable.
            assertTrue(old.isLast && old.canDelete())

            // These DAO calls run on Dispatchers.IO rather than the test thread, unlike those on
            // the in-memory database, which allows main-thread queries.
            val ann = runBlocking(Dispatchers.IO) {
                dao.insert(account("ann", "acc-1").apply { user.email = "ann@example.com" })
                // The migrated account holds uid 1, so ann is the row with uid 2.
                dao.getAccounts().blockingGet().single { it.uid == 2 }
            }
            // The email must come back through the migrated user columns.
            assertEquals("ann@example.com", ann.user.email)
        } finally {
            upgraded.close()
            // Cleared again so that later tests open their own instance.
            instance.set(null, null)
        }
    }
}
