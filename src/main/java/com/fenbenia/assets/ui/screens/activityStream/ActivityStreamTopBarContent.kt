/*
 * Builds the activity screen's top bar: its navigation icon sends OnBackPressed, and its action
 * slot holds the filter button, which gets the same state and listener.
 */
package com.fenbenia.assets.ui.screens.activityStream

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.fenbenia.assets.R
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon

@Composable
internal fun ActivityStreamTopBarContent(
    state: ActivityStreamViewModel.State,
    actionListener: (ActivityStreamScreenAction) -> Unit,
) {
    // The back callback is remembered per actionListener, so the bar receives a stable lambda.
    TopActionBarWithNavigationIcon(
        text = stringResource(R.string.activity),
        onNavIconClicked = remember(actionListener) {
            { actionListener(ActivityStreamScreenAction.OnBackPressed) }
        },
        actions = {
            ActivityStreamFilterButton(
                state = state,
                actionListener = actionListener,
            )
        },
    )
}
