/*
 * Reads and writes Account rows and the User row linked to each one through User.accountGUID,
 * which holds the account's row id. The generated Room methods each touch one table. The
 * hand-written insert, update, delete and getAccounts handle an account's user together with it.
 * Reads come in suspend, Rx Maybe and LiveData forms, and the LiveData form joins the user in
 * through AccountWithUser.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.AccountWithUser
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User

@Dao
abstract class AccountDao {
    /**
     * IGNORE leaves a conflicting row unchanged and returns -1, which both insert paths below
     * check.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAccount(account: Account): Long

    @Update
    abstract fun updateAccount(account: Account)

    @Delete
    abstract fun deleteAccount(account: Account)

    @Query("SELECT * FROM accounts")
    abstract suspend fun getListAccountsSuspended(): List<Account>

    @Query("SELECT * FROM accounts")
    abstract fun getListAccounts(): Maybe<List<Account>>

    @Query("SELECT * FROM accounts")
    @Transaction
    abstract fun getListAccountsLiveData(): LiveData<List<AccountWithUser>>

    /**
     * Returns null when no user row has this accountGUID.
     */
    @Query("SELECT * FROM User WHERE accountGUID = :accountId")
    abstract fun getAccountUser(accountId: Int): User?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertUser(user: User): Long

    @Update
    abstract fun updateUser(user: User)

    @Delete
    abstract fun deleteUser(user: User)

    /**
     * Picks the row with the highest id, or null when the table is empty.
     */
    @Query("SELECT * FROM accounts ORDER BY id DESC LIMIT 1")
    abstract suspend fun getLastAccount(): Account?


    // Custom functions
    fun insert(account: Account): Long {
        // This is the new account's row id, or -1 when IGNORE skipped it on a conflict.
        val startRowId = insertAccount(account)
        if (startRowId != -1L && account.user != null) {
            // Links the user to the new row, so row id 7 gives accountGUID 7. On -1 the user keeps
            // its current accountGUID.
            account.user?.accountGUID = startRowId.toInt()
        }

        insertUser(account)

        return startRowId
    }

    /**
     * Works as an upsert: it inserts first, and when IGNORE reports -1 because the row exists, it
     * updates instead.
     */
    private fun insertUser(account: Account) {
        account.user?.let { user ->
            val startRowId = insertUser(user)
            if (startRowId == -1L) {
                updateUser(user)
            }
        }
    }

    fun update(account: Account) {
        // The user's accountGUID is not set here, so a new user row gets whatever value the object
        // already carries.
        insertUser(account)
        updateAccount(account)
    }

    fun delete(account: Account) {
        // The linked user goes first; with no user attached, only the account row is deleted.
        account.user?.let { user ->
            deleteUser(user)
        }
        deleteAccount(account)
    }

    /**
     * Emits one list of accounts with users filled in. On any error it records it to Crashlytics
     * and ends early, so the list holds only the accounts mapped before the failure.
     */
    fun getAccounts() = getListAccounts()
        .toObservable()
        .flatMapIterable { it }
        .map {
            // Runs a blocking query for each account, matching accountGUID against the account's
            // uid.
            it.user = getAccountUser(it.uid)
            return@map it
        }
        .doOnError {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
        .onErrorResumeNext(Observable.empty<Account>())
        .toList()
}
