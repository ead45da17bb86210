/*
 * Builds a CoreAccount for the most recently used account. It reads the stored user from the local
 * database first and asks the server only when none is stored. A fetched user is linked to the
 * account and saved through AccountLocalSource, so later calls are answered locally. If the fetch
 * fails, the result still carries the account URL but no user id or name.
 */
package net.obrino.jiraconnectandroid.app.auth.account

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import net.obrino.jiraconnectandroid.app.auth.account.local.AccountLocalSource
import net.obrino.jiraconnectandroid.app.auth.account.remote.AccountLegacyRemoteSource
import net.obrino.jiraconnectandroid.app.auth.account.remote.AccountRemoteSource
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.entity.CoreAccount
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User

class AccountRepositoryImpl @Inject constructor(
    private val local: AccountLocalSource,
    private val remote: AccountRemoteSource,
    private val remoteLegacy: AccountLegacyRemoteSource
) : CoreAccountRepository {
    override suspend fun getCoreLastAccount(): CoreAccount {
        // Throws if no account has been stored, so this is only usable once an account has been
        // saved.
        val account = local.getLastAccount()!!

        /*
         * If a User object exists for this Account, take it from the DB. Otherwise, fetch the
         * user information from the server and store it with the account.
         */
        val user = local.getUser(account.uid)

        user?.let {
            return getCoreAccountInfo(user, account)
        }

        // Without a known build number the current (non-legacy) endpoint is used
        return when (val apiResult = if ((CoreApp.buildNumber?.toInt() ?: 999999) <= 6140) remoteLegacy.getUser() else remote.getUser()) {
            is Result.Success -> {
                // Setting accountGUID to the account uid ties the user to this account, so the
                // next call finds it through local.getUser.
                val serverUser = apiResult.data.also { it.accountGUID = account.uid }
                account.user = serverUser
                // Save tries an insert and runs an update when the insert returns -1, so an
                // existing account row is overwritten with the user attached.
                local.save(account)
                getCoreAccountInfo(apiResult.data, account)
            }
            is Result.Error -> {
                LogUtilities.logException("Error getting user information. falling back to default value",
                    apiResult.error)
                // The error may be null, and then only the log entry is written.
                apiResult.error?.run {
                    FirebaseCrashlytics.getInstance().recordException(this)
                }
                getCoreAccountInfo(null, account)
            }
        }
    }

    private fun getCoreAccountInfo(u: User?, account: Account) =
        CoreAccount(u?.accountId, u?.name, account.url)
}
