/*
 * Turns a stored account into AuthAccess credentials. getAccountAuthAccess picks the account: the
 * current one from MyApplication, or else the last one in the local source. getAuth then combines
 * a JiraAccountId, the account URL and an Authentication chosen by authType. The basic types
 * Base64-encode "name:password", while the SSO and cookie types pass the stored cookie through.
 */
package net.obrino.jiraconnectandroid.app.auth

import android.util.Base64

import javax.inject.Inject

import net.obrino.jiraconnectandroid.app.auth.account.local.AccountLocalSource
import net.obrino.jiraconnectandroid.core.auth.AccessProvider
import net.obrino.jiraconnectandroid.core.auth.AuthAccess
import net.obrino.jiraconnectandroid.core.auth.Authentication
import net.obrino.jiraconnectandroid.core.auth.BasicAuthentication
import net.obrino.jiraconnectandroid.core.auth.CookieAuthentication
import net.obrino.jiraconnectandroid.core.auth.SsoAuthentication
import net.obrino.jiraconnectandroid.core.entity.JiraAccountId
import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account

class AuthManager @Inject constructor(
    private val accountLocalSource: AccountLocalSource
) :
    AccessProvider {

    override suspend fun getAccountAuthAccess(): AuthAccess? {
        // Falls back to the last stored account when no current account is set; with no stored
        // account there is no access.
        val account = MyApplication.getCurrentAccount() ?: accountLocalSource.getLastAccount() ?: return null
        return getAuth(account)
    }

    fun getAuth(account: Account): AuthAccess {
        // If account.user is null, the id part is null and only the username is carried.
        val jiraAccountId = JiraAccountId(account.user?.accountId, account.username)
        val authentication = getAuthentication(account)
        return AuthAccess(jiraAccountId, account.url, authentication)
    }

    // authType: 1 = basic (username), 2 = SSO, 3 = cookie, 4 = basic (e-mail)
    private fun getAuthentication(account: Account): Authentication {
        // For example, authType 1 with username "ann" and password "pw" encodes "ann:pw" to
        // "YW5uOnB3".
        val authentication = when (account.authType) {
            1 -> {
                val s = account.username + ":" + account.password
                // NO_WRAP keeps the encoded value free of the newline characters that Android's
                // default Base64 flags insert.
                val encodeToString =
                    String(Base64.encode(s.toByteArray(), Base64.NO_WRAP))
                BasicAuthentication(encodeToString)
            }
            4 -> {
                val s = account.emailWithFallback + ":" + account.password
                val encodeToString =
                    String(Base64.encode(s.toByteArray(), Base64.NO_WRAP))
                BasicAuthentication(encodeToString)
            }
            2 -> SsoAuthentication(account.cookie)
            3 -> CookieAuthentication(account.cookie)
            else -> ObjectUtils.unknownCase(account.authType)
        }
        return authentication
    }

}
