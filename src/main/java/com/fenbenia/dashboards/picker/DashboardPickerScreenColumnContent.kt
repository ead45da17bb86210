/*
 * Renders the dashboard picker screen as a column: a top bar with a title, back navigation and a
 * search field, followed by the picker content. Both parts read the same state and send user input
 * through the one actionListener. The caller therefore receives back presses and each search text
 * change as DashboardPickerScreenAction values.
 */
package com.fenbenia.dashboards.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon
import com.fenbenia.dashboards.R

/**
 * A composable function object, called like a lambda that takes no arguments.
 */
internal class DashboardPickerScreenColumnContent(
    private val state: DashboardPickerViewModel.State,
    private val actionListener: (DashboardPickerScreenAction) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopActionBarWithNavigationIcon(
                text = stringResource(R.string.dashboards),
                onNavIconClicked = {
                    actionListener(DashboardPickerScreenAction.OnBackPressed)
                },
                searchQuery = state.searchQuery,
                onSearchTextChanged = {
                    actionListener(DashboardPickerScreenAction.OnSearchQueryChanged(it))
                },
            )

            DashboardPickerContent(
                state = state,
                actionListener = actionListener,
            )
        }
    }
}
