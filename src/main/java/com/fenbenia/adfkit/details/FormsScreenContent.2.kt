/*
 * Renders the forms screen from a set of state holders. A full-size surface holds a scaffold whose
 * bottom bar shows the bottom sheet dialog, with an optional error bar placed above the form
 * detail view. Whenever the result value changes, the result is handed to the activity. Dismissing
 * the error bar goes through the activity's view model to clear the error.
 */
package com.fenbenia.adfkit.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormData
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData

@Composable
internal fun FormsScreenContent(
    bottomSheetDialogData: State<DialogData?>,
    errorMessage: State<String?>,
    activity: FormsActivity,
    result: State<FormResult?>,
    title: State<String>,
    isEditEnabled: State<Boolean>,
    moreMenuOptions: State<List<FormsViewModel.MoreOption>>,
    isLoading: State<Boolean>,
    form: State<FormData?>,
    issueId: State<Int?>,
    issueAttachments: State<List<AttachmentData>?>
) {
    // Keyed on result.value, so the effect runs when it first enters composition and again each
    // time the result changes. The whole State object is passed to the activity, not a snapshot of
    // its value.
    LaunchedEffect(result.value) { activity.applyFormResult(result) }
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            // imePadding keeps the scaffold's content above the on-screen keyboard.
            Scaffold(modifier = Modifier.fillMaxSize().imePadding(), bottomBar = {
                BottomSheetDialog(dialogData = bottomSheetDialogData)}) { paddingValues ->
                Column {
                    // The error bar appears only for a non-blank message; a null, empty or
                    // whitespace-only message shows nothing.
                    errorMessage.value.takeUnless { it.isNullOrBlank() }
                        ?.also { msg ->
                            ErrorMessageBar(
                                message = msg,
                                onDismiss = {
                                    // Dismissing clears the shown error message.
                                    activity.viewModel.clearError()
                                })
                        }

                    // Only the detail view receives the scaffold's padding values; the error bar
                    // above it is laid out without them.
                    FormsDetailView(
                        modifier = Modifier.padding(paddingValues),
                        activity = activity,
                        formData = form,
                        issueId = issueId,
                        title = title,
                        editEnabled = isEditEnabled,
                        moreMenuOptions = moreMenuOptions,
                        attachments = issueAttachments,
                        isLoading = isLoading
                    )
                }
            }
    }
}
