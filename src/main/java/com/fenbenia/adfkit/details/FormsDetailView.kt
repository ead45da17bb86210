/*
 * Compose UI of the forms detail screen: a sheet driven by view-model state, a dismissible error
 * bar, and the main screen, which puts a toolbar above the loaded form. FormsDetailView reads each
 * State during composition, so a write to any of them recomposes it. The form asks for sheets
 * through dialogListener, which writes into a locally remembered state. That sheet is composed
 * outside the Column. Each sheet's dismissal goes through a dismisser object that is built from
 * the state holder the sheet came from.
 */
package com.fenbenia.adfkit.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenbenia.adfkit.R
import kotlinx.collections.immutable.toImmutableList
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.BaseModalBottomSheet
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormData
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData

/**
 * The view model's sheet (submit confirmation and the like). Dismissing it tells the data's owner.
 */
@Composable
internal fun BottomSheetDialog(dialogData: State<DialogData?>) {
    // Nothing is drawn while the value is null. A non-null value shows the sheet with that data.
    dialogData.value?.let {
        // Each dismiss builds a new dismisser from the State and invokes it at once.
        BaseModalBottomSheet(data = it, onDismiss = { BottomSheetDialogDismisser(dialogData)() })
    }
}

/**
 * A bar across the top of the form with the error text; a tap on it dismisses it.
 */
@Composable
internal fun ErrorMessageBar(message: String, onDismiss: () -> Unit) {
    // clickable comes before padding in the chain, so taps on the padded area also dismiss the
    // bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.errorContainer)
            .clickable(onClick = onDismiss)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the message all remaining width, which keeps the OK label at its
        // natural size at the end of the row.
        Text(
            text = message,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onErrorContainer,
            style = MaterialTheme.typography.bodyMedium
        )
        // The OK label has no click handler of its own; taps on it reach the row's onDismiss.
        Text(
            text = stringResource(R.string.dialog_ok),
            modifier = Modifier.padding(start = 8.dp),
            color = MaterialTheme.colorScheme.onErrorContainer,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Toolbar with the edit/save actions and the more menu, then the form. Sheets that the form's
 * questions ask for are held here and shown over it.
 */
@Composable
internal fun FormsDetailView(
    modifier: Modifier,
    activity: FormsActivity,
    formData: State<FormData?>,
    issueId: State<Int?>,
    title: State<String>,
    editEnabled: State<Boolean>,
    moreMenuOptions: State<List<FormsViewModel.MoreOption>>,
    attachments: State<List<AttachmentData>?>,
    isLoading: State<Boolean>,
) {
    // The sheet data is remembered across recompositions but not saved, so an open question sheet
    // is lost when the activity is recreated.
    val questionSheet = remember { mutableStateOf<DialogData?>(null) }
    Column(modifier = modifier) {
        TopActionBarWithNavigationIcon(
            text = title.value,
            onNavIconClicked = OnBackPressedAction(activity),
            actions = { FormsToolbarActions(editEnabled, activity, moreMenuOptions, isLoading)(it) },
        )
        // Until a form is loaded, only the toolbar is shown.
        formData.value?.let {
            // A null attachment list becomes an empty one through orEmpty before the immutable
            // copy is made.
            activity.FormView(
                data = it,
                issueId = issueId.value,
                isEditEnabled = editEnabled.value,
                attachmentData = attachments.value.orEmpty().toImmutableList(),
                interactor = activity.adfUiInteractor,
                dialogListener = { dialogData -> questionSheet.value = dialogData },
                isLoading = isLoading.value,
            )
        }
    }
    // This sheet is composed after the Column rather than inside it, so it is not laid out as
    // another child below the form.
    questionSheet.value?.let {
        // The dismisser receives the local questionSheet state rather than view-model state.
        BaseModalBottomSheet(data = it, onDismiss = { BottomSheetDismisser(questionSheet)() })
    }
}
