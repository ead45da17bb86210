/*
 * Shows the given message as a short toast and ignores the error itself. A null message shows
 * nothing.
 */
package com.fenbenia.adfkit.details

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.network.utils.Result

private object ShowErrorToast : Function2<Result.Error, String?, Unit> {
    override fun invoke(error: Result.Error, message: String?) {
        message?.let { CoreApp.showToastShort(it) }
    }
}
