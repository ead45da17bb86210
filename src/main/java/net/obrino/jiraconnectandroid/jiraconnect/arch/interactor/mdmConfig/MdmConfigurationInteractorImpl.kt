/*
 * Applies a managed app configuration delivered as a Bundle. Global switches are copied into
 * SharedPreferences, and the nested account bundles are parsed and synced into the local account
 * store. applyConfiguration runs this on a GlobalScope coroutine and calls finishAction only after
 * the work completes. The getters read the stored switches back, and they default to permissive
 * values until a configuration has been applied.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import net.obrino.jiraconnectandroid.app.auth.account.local.AccountLocalSource
import net.obrino.jiraconnectandroid.core.repository.mdmConfig.MdmConfigurationInteractor
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.config.ConfigAccount

class MdmConfigurationInteractorImpl @Inject constructor(
    private val prefs: SharedPreferences,
    private val accountLocalSource: AccountLocalSource,
    private val mapper: MdmConfigurationMapper,
    private val fakeDataSource: MdmConfigFakeDataSource
) : MdmConfigurationInteractor {

    /**
     * An empty bundle skips all work and calls finishAction at once on the caller's thread.
     * Otherwise finishAction runs on the coroutine's default background dispatcher after
     * applyConfig returns.
     */
    override fun applyConfiguration(appConfiguration: Bundle, finishAction: (() -> Unit)?) {
        if (appConfiguration?.isEmpty == false) {
            GlobalScope.launch {
                applyConfig(appConfiguration)
                finishAction?.invoke()
            }
        } else {
            finishAction?.invoke()
        }
    }

    /**
     * Falls back to a fixed address while no value has been stored.
     */
    override val supportEmail: String?
        get() = prefs.getString(
            SUPPORT_EMAIL, null
        ) ?: "support@company.example"


    /**
     * Both flags read true until a configuration has written them.
     */
    override fun canChangeKeepMeLoggedInValue(): Boolean =
        prefs.getBoolean(CAN_REMEMBER_CREDENTIALS, true)

    override fun canAddAccounts(): Boolean =
        prefs.getBoolean(ADD_ACCOUNT, true)

    /**
     * The stored version is only logged, and the configuration is applied whatever its value. The
     * incoming version, or 0 if absent, is saved last, so an exception thrown inside
     * applyConfigInternal leaves the previous version stored.
     */
    private suspend fun applyConfig(appConfiguration: Bundle) {
        val myVersion = appConfiguration.getInt(VERSION, 0)
        val lastAppliedVersion = prefs.getInt(CONFIG_VERSION, -1)
        LogUtilities.log(
            "ANDROID MDM - Applying config - Version= $myVersion, " +
                "lastAppliedVersion=$lastAppliedVersion", lastAppliedVersion
        )
        applyConfigInternal(appConfiguration)
        prefs.edit().putInt(CONFIG_VERSION, myVersion).apply()
    }

    private suspend fun applyConfigInternal(appConfiguration: Bundle) {
        // Missing keys take the permissive defaults, so a bundle without them re-enables account
        // adding and credential remembering.
        val addAccount = appConfiguration.getBoolean(ADD_ACCOUNT, true)
        val supportEmail = appConfiguration.getString(
            SUPPORT_EMAIL,
            "support@company.example"
        )
        val canRememberCredentials = appConfiguration.getBoolean(CAN_REMEMBER_CREDENTIALS, true)
        prefs.edit().putString(SUPPORT_EMAIL, supportEmail).apply()
        prefs.edit().putBoolean(ADD_ACCOUNT, addAccount).apply()
        prefs.edit()
            .putBoolean(CAN_REMEMBER_CREDENTIALS, canRememberCredentials).apply()

        LogUtilities.log("ANDROID MDM - support email= $supportEmail, - User can add accounts: $addAccount")

        val parcelables: Array<out Parcelable>? = appConfiguration.getParcelableArray(ACCOUNTS)


        // With no accounts array, local accounts are left untouched.
        if (parcelables == null || parcelables.isEmpty()) {
            return
        } else {
            val activeAccounts = accountLocalSource.getAccounts()

            val mdmAccounts = parseMdmAccounts(parcelables)
            LogUtilities.log("ANDROID MDM - accounts from config: $mdmAccounts")

            // If every entry failed validation, the method returns before deleting anything, so
            // local accounts are kept.
            if (mdmAccounts.isEmpty()) {
                return
            }
            // Example: local keys A and B with config guids A and C delete B, update A in place
            // and create C.
            deleteInactiveAccounts(activeAccounts, mdmAccounts)

            mdmAccounts.forEach { configAccount ->
                val activeAccount: Account? = activeAccounts?.find {
                    it.innerKey == configAccount.guid
                }
                val defaultAccount =
                    mapper.mapToDefaultAccount(activeAccount, configAccount)
                accountLocalSource.save(defaultAccount)
            }
        }
    }

    /**
     * Deletes each local account whose innerKey matches no config guid; a null list deletes
     * nothing.
     */
    private fun deleteInactiveAccounts(
        activeAccounts: List<Account>?,
        mdmAccounts: List<ConfigAccount>
    ) {
        activeAccounts?.filterNot { account: Account ->
            mdmAccounts.any {
                it.guid == account.innerKey
            }
        }?.forEach {
            accountLocalSource.deleteAccount(it)
        }
    }

    /**
     * Every element must be a Bundle, or the cast throws and aborts the whole apply. A missing
     * guid becomes "-1", missing booleans become false, and entries that fail isValid are dropped.
     */
    private fun parseMdmAccounts(parcelables: Array<out Parcelable>): List<ConfigAccount> {
        val result: List<ConfigAccount> = parcelables.map {
            it as Bundle
        }.map {
            ConfigAccount(
                guid = it.getString(GUID, "-1"),
                url = it.getString(URL),
                userName = it.getString(USERNAME),
                authType = it.getString(AUTH_TYPE),
                rememberCredentials = it.getBoolean(REMEMBER_CREDENTIALS),
                canDelete = it.getBoolean(CAN_DELETE)
            )
        }.filter {
            it.isValid()
        }
        LogUtilities.log(
            "ANDROID MDM - applying config. Accounts found: %s",
            result.toString()
        )
        return result
    }
}
