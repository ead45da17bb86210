/*
 * Draws the forms screen's toolbar actions, switching between edit-mode and view-mode buttons and
 * adding an overflow menu of extra options. Each button or menu row hands its click to an action
 * object built with the activity. Edit mode, the option list and the loading flag are read from
 * observed state, so the toolbar recomposes when they change.
 */
package com.fenbenia.adfkit.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.ActionBarIconAction
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.ActionBarTextAction
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.OverflowMenu
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.ToolbarMenuRow

import com.fenbenia.adfkit.R

internal class FormsToolbarActions(
    private val isEditEnabled: State<Boolean>,
    private val activity: FormsActivity,
    private val moreMenuOptions: State<List<FormsViewModel.MoreOption>>,
    private val isLoading: State<Boolean>
) {

    @Composable
    operator fun invoke(it: Modifier) {
        // In edit mode the toolbar shows a cross icon that discards changes and a save button;
        // otherwise it shows only an edit button.
        if (isEditEnabled.value) {
            ActionBarIconAction(R.drawable.ic_cross, "", MaterialTheme.colorScheme.onSecondary, it, DiscardChangesAction(activity))
            ActionBarTextAction(stringResource(R.string.common_words_save), it, SaveFormAction(activity))
        } else {
            ActionBarTextAction(stringResource(R.string.edit), it, EnterEditModeAction(activity))
        }

        // The expanded flag is remembered across recompositions and is also handed to each
        // option's click action.
        var expanded: MutableState<Boolean> = remember { mutableStateOf(false) }
        // The menu is not visible when the option list is empty, so then only the edit-related
        // buttons appear.
        OverflowMenu(
            iconTint = MaterialTheme.colorScheme.onSecondary,
            isVisible = moreMenuOptions.value.isNotEmpty(),
            isExpanded = expanded.value,
            onExpandedChanged = {
                expanded.value = it
            },
            modifier = it,
            content = {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    moreMenuOptions.value.forEach { option ->
                        val title = option.title
                        val onClick: () -> Unit = MoreOptionClickAction(activity, option, isLoading, expanded)
                        val enabled: Boolean = option.enabled
                        // Identity checks mark the first and last rows, and with a single option
                        // both flags are true.
                        val isFirst = moreMenuOptions.value.firstOrNull() === option
                        val isLast = moreMenuOptions.value.lastOrNull() === option
                        ToolbarMenuRow(text = title, onClick = onClick, isEnabled = enabled, isFirst = isFirst, isLast = isLast)
                    }
                }
            })
    }
}
