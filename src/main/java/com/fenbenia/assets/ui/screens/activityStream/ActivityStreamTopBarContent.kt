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
    // Both callbacks are remembered against actionListener, so the toolbar keeps the same lambdas
    // until the listener itself changes.
    TopActionBarWithNavigationIcon(
        title = stringResource(R.string.activity),
        onNavigationIconClick = remember(actionListener) {
            { actionListener(ActivityStreamScreenAction.OnBackClick) }
        },
        actions = {
            ActivityStreamFilterButton(
                state = state,
                actionListener = actionListener,
            )
        },
    )
}
