package net.obrino.jiraconnectandroid.app.auth.account.local

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import net.obrino.jiraconnectandroid.agile.AgileAccountLocalSource
import net.obrino.jiraconnectandroid.agile.entity.AgileAccount
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.dao.AccountDao
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User

class AccountLocalSource @Inject constructor(
    private val accountDao: AccountDao,
    @IoDispatcher
    private val coroutineDispatcher: CoroutineDispatcher
) : AgileAccountLocalSource {

    /**
     * Get the last used account
     */
    suspend fun getLastAccount() = accountDao.getLastAccount()

    /**
     * Get a specific user from local persistence by Account ID
     * Returns Null if no user has been found
     */
    suspend fun getUser(id: Int): User? =
        withContext(coroutineDispatcher) { accountDao.getAccountUser(id) }

    /**
     * Persist an account including the user object to the local database
     */
    suspend fun save(account: Account) {
        // Database writes and user reads run on the IO dispatcher.
        withContext(coroutineDispatcher) {
            // An id of -1 means the insert did not add a row, so the existing account is updated
            // in place instead.
            if(accountDao.insert(account) == -1L) {
                accountDao.update(account)
            }
        }
    }

    /**
     * The agile account is always derived from the last used account.
     */
    override suspend fun getAgileAccount(): AgileAccount? =
        getLastAccount()?.convertToAgileAccount()

    suspend fun getAccounts() = accountDao.getListAccountsSuspended()

    fun deleteAccount(it: Account) = accountDao.deleteAccount(it)
}
