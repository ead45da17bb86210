package com.fenbenia.adfkit.details

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.network.utils.Result

private object ShowErrorToast : Function2<Result.Error, String?, Unit> {
    /**
     * The error object is ignored; nothing is shown when the message is null.
     */
    override fun invoke(p1: Result.Error, p2: String?) {
        p2?.let { CoreApp.showToastShort(it) }
    }
}
