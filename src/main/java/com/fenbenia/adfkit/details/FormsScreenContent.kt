/*
 * Renders the form details screen in Jetpack Compose and turns observed state into one-off side
 * effects on the hosting FormsActivity. The class is itself a composable lambda: every input
 * arrives as a Compose State, so reads inside invoke() subscribe to changes. Error codes and
 * result values each drive their own LaunchedEffect, which shows dialogs or sets the activity
 * result. The layout stacks a top bar, a status badge row and the form body, and two independent
 * bottom-sheet sources are drawn over it.
 */
package com.fenbenia.adfkit.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import net.obrino.jiraconnectandroid.core.compose.theme.statusDone
import net.obrino.jiraconnectandroid.core.compose.theme.statusDoneText
import net.obrino.jiraconnectandroid.core.compose.theme.statusInProgress
import net.obrino.jiraconnectandroid.core.compose.theme.statusInProgressText
import net.obrino.jiraconnectandroid.core.compose.theme.statusLocked
import net.obrino.jiraconnectandroid.core.compose.theme.statusLockedText
import net.obrino.jiraconnectandroid.core.compose.theme.statusTodo
import net.obrino.jiraconnectandroid.core.compose.theme.statusTodoText
import net.obrino.jiraconnectandroid.core.compose.ui.StatusView
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.BaseModalBottomSheet
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormStateData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.isInternal
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData
import java.util.Locale

/**
 * Holds State handles rather than plain values, so one instance can be invoked while its values
 * change underneath, and only the readers of a changed State recompose.
 */
private class FormsScreenContent(
    private val bottomSheetDialogData: State<DialogData?>,
    private val errorMessage: State<String>,
    private val activity: FormsActivity,
    private val result: State<FormResult?>,
    private val title: State<String>,
    private val isEditEnabled: State<Boolean>,
    private val moreMenuOptions: State<List<FormsViewModel.MoreOption>>,
    private val isLoading: State<Boolean>,
    private val form: State<FormData?>,
    private val issueId: State<Int?>,
    private val issueAttachments: State<List<AttachmentData>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Keyed on the message, the effect restarts only when the value changes. A repeat of the
        // same code therefore shows a new dialog only after the value has moved to something else
        // in between. Codes whose button calls finish() close the screen. Codes whose button calls
        // clearErrorMessage() keep the user on it.
        LaunchedEffect(errorMessage.value) {
            // The local val shadows the State field, so the else branch below receives the plain
            // String.
            when (val errorMessage = errorMessage.value) {
                "unknown" -> activity.errorModal.showWithData(
                    SingleButtonTextDialogData(
                        dialogTitle = UiText.res(R.string.dialog_default_error_title),
                        dialogMessage = UiText.res(R.string.form_error_unknown_message),
                        buttonText = UiText.res(R.string.dialog_ok),
                        onClick = { activity.finish() },
                    )
                )
                "unknown_upload" -> activity.errorModal.showWithData(
                    SingleButtonTextDialogData(
                        dialogTitle = UiText.res(R.string.dialog_default_error_title),
                        dialogMessage = UiText.res(R.string.form_error_upload_helper),
                        buttonText = UiText.res(R.string.dialog_ok),
                        onClick = { activity.clearErrorMessage() },
                    )
                )
                "state_lock_error" -> activity.errorModal.showWithData(
                    SingleButtonTextDialogData(
                        dialogTitle = UiText.res(R.string.dialog_default_error_title),
                        dialogMessage = UiText.res(R.string.form_error_state_lock_message),
                        buttonText = UiText.res(R.string.dialog_ok),
                        onClick = { activity.clearErrorMessage() },
                    )
                )

                "save_lock_error" -> activity.errorModal.showWithData {
                    // Built inside the showWithData lambda, unlike the other branches. It reuses
                    // the state-lock message but adds a format argument.
                    TranslatedTextDialogData(
                        buttonText = TranslatedText(R.string.dialog_ok) {
                            activity.clearErrorMessage()
                        },
                        dialogTitle = TranslatedText(R.string.dialog_default_error_title),
                        dialogMessage = TranslatedText(R.string.form_error_state_lock_message) {
                            // The argument is read from the launching intent's USER_KEY extra at
                            // the moment the dialog is built.
                            addStringArgs(activity.intent.getStringExtra(FormsContract.Input.USER_KEY))
                        },
                    )
                }

                "internet" -> activity.errorModal.showWithData(
                    SingleButtonTextDialogData(
                        dialogTitle = UiText.res(R.string.dialog_default_error_title),
                        dialogMessage = UiText.res(R.string.formsview_error_internet),
                        buttonText = UiText.res(R.string.dialog_ok),
                        onClick = { activity.finish() },
                    )
                )

                "version_conflict" -> SingleButtonTextDialogData(
                    dialogTitle = UiText.res(R.string.dialog_save_form_error_title),
                    dialogMessage = UiText.res(R.string.dialog_save_form_error_message),
                    buttonText = UiText.res(R.string.dialog_ok),
                    onClick = { activity.finish() },
                ).also { dialogData ->
                    // Short delay before the dialog is shown.
                    delay(300)
                    // This runs inside the effect's coroutine. If errorMessage changes within the
                    // 300 ms delay, the effect is cancelled and this dialog is never shown.
                    activity.errorModal.showWithData(dialogData)
                }

                "update_check" -> activity.errorModal.showWithData(
                    SingleButtonTextDialogData(
                        dialogTitle = UiText.res(R.string.dialog_default_error_title),
                        dialogMessage = UiText.res(R.string.updateform_error_message),
                        buttonText = UiText.res(R.string.dialog_ok),
                        onClick = { activity.finish() },
                    )
                )
                "" -> {}
                // Any other value is shown as the error text itself.
                else -> activity.errorModal.showWithData(
                    SingleButtonTextDialogData(
                        dialogTitle = UiText.res(R.string.dialog_default_error_title),
                        dialogMessage = UiText.text(errorMessage),
                        buttonText = UiText.res(R.string.dialog_ok),
                        onClick = {},
                    )
                )
            }
        }

        // Setting the result only records the code on the activity. Finishing is left to other
        // paths, such as a back press or a dialog button.
        LaunchedEffect(result.value) {
            // Issues is matched by type and Inspections by equality, so Issues may carry data
            // while Inspections is a single object.
            when (result.value) {
                is FormResult.Issues -> activity.setResult(FormResult.Issues.RESULT_CODE)
                FormResult.Inspections -> activity.setResult(FormResult.Inspections.RESULT_CODE)
                // Null means nothing has been decided yet, so no result is set.
                null -> {}
            }
        }

        // This local sheet state shadows the constructor field of the same name, which is why the
        // field is reached below through this.bottomSheetDialogData. It is filled only by
        // FormView's onItemChanged callback.
        var bottomSheetDialogData by remember { mutableStateOf<DialogData?>(null) }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier,
        ) {
            // The back arrow goes through activity.onBackPress() instead of finishing directly, so
            // the activity keeps control of leaving the screen.
            TopActionBarWithNavigationIcon(
                title = title.value,
                navigation = { activity.onBackPress() },
                actions = {
                    if (isEditEnabled.value) {
                        // The menu exists only while editing is enabled. It stays visible but
                        // disabled while isLoading is true, so actions cannot start during a load.
                        TopActionBarMenu.DropDownMenu(
                            FormsScreenUiManager.moreMenuOptions(
                                moreMenuOptions = moreMenuOptions.value,
                                onClick = {
                                    when (it) {
                                        // Each MoreOption maps to exactly one activity call. A new
                                        // option added to the enum must be handled here.
                                        FormsViewModel.MoreOption.Discard -> activity.showConfirmationDialogForDeleteForm()
                                        FormsViewModel.MoreOption.Duplicate -> activity.duplicateForm()
                                        FormsViewModel.MoreOption.History -> activity.showHistoryRecords()
                                    }
                                }
                            ),
                            enabled = !isLoading.value
                        )
                    }
                }
            )

            // The row keeps at least 24 dp of height even when the form is null and no badges are
            // drawn, so the layout below does not jump when data arrives.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 24.dp)
                    .background(MaterialTheme.colorScheme.secondary),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The internal badge comes first and reuses the to-do colours. Its label is the
                // Internal visibility name, not the form's status title.
                if (form.value?.state?.isInternal() == true) {
                    StatusView(
                        text = FormStateData.Visibility.Internal.fullName.uppercase(Locale.ROOT),
                        backgroundColor = MaterialTheme.colorScheme.statusTodo,
                        textColor = MaterialTheme.colorScheme.statusTodoText
                    )
                }
                // Uppercasing with Locale.ROOT avoids language-specific case rules, so a title
                // looks the same on every device locale.
                form.value?.state?.status?.let {
                    StatusView(
                        text = it.title.uppercase(Locale.ROOT),
                        modifier = Modifier.padding(start = 4.dp, bottom = 4.dp),
                        backgroundColor = when (it) {
                            // Open maps to the in-progress colours, Submitted to done and Locked
                            // to locked. Both when expressions must list every Status, so adding
                            // one requires updating both.
                            FormStateData.Status.Open -> MaterialTheme.colorScheme.statusInProgress
                            FormStateData.Status.Submitted -> MaterialTheme.colorScheme.statusDone
                            FormStateData.Status.Locked -> MaterialTheme.colorScheme.statusLocked
                        },
                        textColor = when (it) {
                            FormStateData.Status.Open -> MaterialTheme.colorScheme.statusInProgressText
                            FormStateData.Status.Submitted -> MaterialTheme.colorScheme.statusDoneText
                            FormStateData.Status.Locked -> MaterialTheme.colorScheme.statusLockedText
                        }
                    )
                }
            }

            // The form body is drawn only once a FormData exists. Until then the screen shows just
            // the bar and the status row.
            form.value?.let {
                // The attachments list is converted to an immutable list on each recomposition
                // before it is handed to FormView.
                activity.FormView(
                    form = it,
                    inspectionInstanceId = issueId.value,
                    editingEnabled = isEditEnabled.value,
                    attachments = issueAttachments.value.toImmutableList(),
                    adfUiInteractor = activity.adfUiInteractor,
                    onItemChanged = { dialogData ->
                        bottomSheetDialogData = dialogData
                    },
                    loading = isLoading.value,
                )
            }
        }

        // Dismissing this sheet clears the local state, which removes it on the next
        // recomposition.
        bottomSheetDialogData?.let {
            BaseModalBottomSheet(data = it, onDismiss = { bottomSheetDialogData = null })
        }

        // This sheet is driven from outside through the constructor State. Dismissal calls close()
        // on the data instead of clearing state here, so the owner of that State decides when it
        // disappears. Both sheets can be present at once.
        this.bottomSheetDialogData.value?.let {
            BaseModalBottomSheet(data = it, onDismiss = { this.bottomSheetDialogData.value?.close() })
        }
    }
}
