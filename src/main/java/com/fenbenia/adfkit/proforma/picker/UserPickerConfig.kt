/*
 * User picker for form questions, built on ItemsPickerConfig. initDialog collects the picker's
 * flow as state and runs one setup pass on first composition. It then registers the done callback
 * and renders Content with the collected items. Search results come from the users repository,
 * wrapped in UserPickerValuesFlow. Each row shows the user's display name and an avatar.
 */
package com.fenbenia.adfkit.proforma.picker

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.picker.DefaultPickerRow
import net.obrino.jiraconnectandroid.core.compose.ui.picker.ItemsPickerConfig
import net.obrino.jiraconnectandroid.core.repository.user.UsersRepository
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfo

/**
 * Picks Jira users for a form's user questions, searching the users the server returns for the
 * typed query.
 */
class UserPickerConfig @Inject constructor(
    private val usersRepository: UsersRepository
) : ItemsPickerConfig<UserInfo>() {

    @Composable
    override fun initDialog(
        selection: List<UserInfo>,
        sheetState: SheetState,
        minSelection: Int?,
        maxSelection: Int?,
        header: String?,
        onOpenDialog: (DialogData) -> Unit,
        onDoneSelection: (List<UserInfo>) -> Unit
    ) {
        // The rows recompose whenever the picker's flow emits a new list.
        val values = flow.collectAsState()
        val scope = rememberCoroutineScope()
        // Keyed on Unit, this setup runs once each time the dialog enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            // Selection, dialog data and bounds are set before the first items are requested.
            userPickerInitDialogBody(this@UserPickerConfig, selection, scope, sheetState, onOpenDialog, minSelection, maxSelection)
        }
        // This runs on every recomposition, so onDoneSelection is wrapped and registered again
        // each time.
        this.onDoneSelection(UserPickerInitDialogSelectionHandler(onDoneSelection))
        Content(title = header, initialSelection = selection.toImmutableList(), items = values.value)
    }

    /**
     * Each query starts a new repository search, and its result is wrapped before it reaches the
     * picker.
     */
    override suspend fun getValues(query: String): Flow<List<UserInfo>> =
        UserPickerValuesFlow(usersRepository.searchUsers(query))

    override fun valueOf(value: UserInfo): String = value.displayName

    @Composable
    override fun ValueRow(item: UserInfo, selected: Boolean, onClickEnabled: Boolean, selectable: Boolean) {
        // avatarUrls?.iconUrl is preferred. When avatarUrls or its icon URL is null, avatarUrl is
        // used instead.
        DefaultPickerRow(
            avatarUrl = item.avatarUrls?.iconUrl ?: item.avatarUrl,
            label = item.displayName,
            selected = selected,
            onClickEnabled = onClickEnabled,
            selectable = selectable,
            isMultiselect = isMultiselect(),
            onSelectionChanged = { onSelectionChanged(item) }
        )
    }
}
