/*
 * Declares applying a configuration Bundle with an optional finishing callback, plus a support
 * email and two permission checks.
 */
package net.obrino.jiraconnectandroid.core.repository.mdmConfig

import android.os.Bundle

interface MdmConfigurationInteractor {

    val supportEmail: String?

    fun canAddAccounts(): Boolean

    fun canChangeKeepMeLoggedInValue(): Boolean

    fun applyConfiguration(appConfiguration: Bundle, finishAction: (() -> Unit)? = null)

}
