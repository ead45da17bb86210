/*
 * Lists every Filter value as a toolbar row in declaration order and marks the row equal to
 * state.selectedFilter. A click reports the chosen filter and then clears the shared expanded flag
 * that the filter button owns.
 */
package com.fenbenia.assets.ui.screens.activityStream

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.ToolbarMenuRow

/**
 * Content of the filter dropdown: one row per filter, the current one marked as selected.
 */
@Composable
internal fun ActivityStreamFilterMenuContent(
    state: ActivityStreamViewModel.State,
    actionListener: (ActivityStreamScreenAction) -> Unit,
    expanded: MutableState<Boolean>,
) {
    Column {
        // isFirst and isLast compare each row with the enum's first and last entries. With three
        // filters, only rows one and three get true.
        ActivityStreamViewModel.Filter.values().map { filter ->
            ToolbarMenuRow(
                isSelected = state.selectedFilter == filter,
                text = stringResource(filter.stringRes),
                isFirst = ActivityStreamViewModel.Filter.values().firstOrNull() == filter,
                isLast = ActivityStreamViewModel.Filter.values().lastOrNull() == filter,
                onClick = remember(actionListener, filter, expanded) {
                    {
                        actionListener(ActivityStreamScreenAction.OnFilterSelected(filter))
                        // This runs after the action is sent, so the dropdown closes on any
                        // selection, including the current filter.
                        expanded.value = false
                    }
                },
                selectionEnabled = true,
            )
        }
    }
}
