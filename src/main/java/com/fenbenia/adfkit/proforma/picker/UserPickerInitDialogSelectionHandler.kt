/*
 * Wraps a selection callback as a function object that logs the chosen users, then forwards the
 * same list unchanged to the wrapped callback.
 */
package com.fenbenia.adfkit.proforma.picker

import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfo
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

internal class UserPickerInitDialogSelectionHandler(
    private val onDoneSelection: (List<UserInfo>) -> Unit
) : (List<UserInfo>) -> Unit {

    override fun invoke(done: List<UserInfo>) {
        LogUtilities.log("items selected " + done.toString())
        onDoneSelection(done)
    }
}
