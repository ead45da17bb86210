/*
 * Copies a ConfigAccount's fields onto an Account, either updating the matched existing entity in
 * place and returning it, or filling a new one.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig

import javax.inject.Inject

import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.config.ConfigAccount

class MdmConfigurationMapper @Inject constructor(){
    fun mapToDefaultAccount(existingAccount: Account?, configAccount: ConfigAccount) : Account {
        return if (existingAccount != null) {
            applyChanges(existingAccount, configAccount)
            existingAccount
        } else {
            Account().apply {
                applyChanges(this, configAccount)
            }
        }
    }

    private fun applyChanges(target: Account, configAccount: ConfigAccount) {
        target.url = configAccount.url
        target.innerKey = configAccount.guid
        // A missing username keeps the existing one.
        configAccount.userName?.let{target.username = it}
        target.setCanChangeAuthType(configAccount.authType.equals("any", true))
        target.setAutoLoginEnabled(configAccount.rememberCredentials)
        target.setCanDelete(configAccount.canDelete)
        // Exact, case-sensitive match: "web" gives 2, and any other value, null included, gives 1.
        target.authType = when(configAccount.authType) {
            "web" -> 2
            else -> 1
        }
        // Overrides the earlier call: true for "any" in any case or for a null authType, false
        // otherwise.
        target.setCanChangeAuthType(configAccount.authType?.equals("any", true) ?: true)
    }
}
