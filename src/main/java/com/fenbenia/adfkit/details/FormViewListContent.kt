/*
 * Fills a lazy list with one rendered item per document node. Each node goes to the UI interactor
 * together with the edit flag, the issue id and the form. Each rendered node reports actions back
 * through a lambda, which routes them to the activity: dialog requests go to the dialog listener,
 * answer changes go to the view model, and upload requests start an image picker through the
 * activity's result launcher.
 */
package com.fenbenia.adfkit.details

import android.content.Intent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenbenia.adfkit.adfUI.AdfUiInteractor
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import kotlinx.collections.immutable.ImmutableList
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.adf.entity.ProformaQuestionAction
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormData
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData
import net.obrino.jiraconnectandroid.core.ui.image.ImageSelectorActivity
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

/**
 * Content for the Form view lazy column.
 */
internal class FormViewListContent(
    val nodes: ImmutableList<AdfNode>,
    val adfUiInteractor: AdfUiInteractor,
    val isEditEnabled: Boolean,
    val issueId: Int?,
    val form: FormData,
    val attachmentData: ImmutableList<AttachmentData>,
    val dialogListener: (DialogData) -> Unit,
    val activity: FormsActivity,
) : ((LazyListScope) -> Unit) {

    override fun invoke(scope: LazyListScope) {
        // The form is changed in place, because every item assigns the same attachment list to the
        // one shared form object before passing it on. A dialog action whose data is null is
        // dropped without effect.
        scope.items(nodes) { node ->
            adfUiInteractor.AdfNode(
                NodeParameters(node, isEditEnabled, issueId, form.apply { attachments = attachmentData }),
                Modifier.padding(16.dp, 8.dp),
            ) { action: AdfAction ->
                when (action) {
                    is ProformaQuestionAction.OnDialog -> action.data?.let(dialogListener)
                    is ProformaQuestionAction.OnAnswerChanged ->
                        activity.viewModel.updateAnswer(action.questionKey, action.answer)
                    is ProformaQuestionAction.OnUploadAttachmentRequested -> {
                        LogUtilities.log("Forms onUploadRequested data=$action")
                        // The request is started through the activity's registered launcher, so
                        // the picked result comes back to that launcher's callback rather than to
                        // this lambda.
                        activity.onActivityResult.launch(
                            Intent(activity, ImageSelectorActivity::class.java).apply {
                                // The question key is stored under the extra "questionKey", so the
                                // picker request carries which question asked for it.
                                putExtra("questionKey", action.questionKey)
                            }
                        )
                    }
                }
            }
        }
    }

}
