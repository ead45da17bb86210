/*
 * Wraps each dialog result in an OnDialog action and passes it to the action listener, as a
 * reusable function object.
 */
package com.fenbenia.adfkit.proforma

import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.ProformaQuestionAction

internal class ProformaDialogResultHandler(
    private val actionListener: (AdfAction) -> Unit
) : (DialogData) -> Unit {

    override fun invoke(data: DialogData) {
        actionListener(ProformaQuestionAction.OnDialog(data))
    }
}
