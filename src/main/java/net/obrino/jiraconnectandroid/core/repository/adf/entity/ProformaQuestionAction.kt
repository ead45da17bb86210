/*
 * Defines the actions a form question can raise, as a sealed set for exhaustive handling: an
 * answer change for a question key, an attachment upload request, and a dialog whose data may be
 * null.
 */
package net.obrino.jiraconnectandroid.core.repository.adf.entity

import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormAnswer

sealed class ProformaQuestionAction: AdfAction {
    data class OnAnswerChanged(val questionKey: String, val answer: FormAnswer): ProformaQuestionAction()

    data class OnUploadAttachmentRequested(
        val questionKey: String
    ): ProformaQuestionAction()

    data class OnDialog(val data: DialogData?): ProformaQuestionAction()
}
