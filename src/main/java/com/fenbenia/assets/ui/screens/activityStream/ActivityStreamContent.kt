/*
 * Builds the activity stream screen from one view-model state snapshot: a scaffold with a top bar,
 * a comment-entry bottom bar and a body that holds the activity list under a pull-to-refresh
 * indicator. State flows down read-only, and user intents flow back up as
 * ActivityStreamScreenAction values through the single actionListener. state.isLoading drives both
 * the refresh gesture state and the indicator, so the spinner shows during any load, not only one
 * started by a pull.
 */
package com.fenbenia.assets.ui.screens.activityStream

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.PullRefreshIndicator
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.pullRefresh
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.rememberPullRefreshState

/**
 * Holds no screen data of its own: the list, paging flags and rendering action all come from
 * state, and loading the next page goes through loadNextPageHandler, remembered against
 * actionListener.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongMethod")
internal fun ActivityStreamContent(
    state: ActivityStreamViewModel.State,
    actionListener: (ActivityStreamScreenAction) -> Unit,
) {
    // The refresh callback is remembered against actionListener, so it is rebuilt only when the
    // listener changes, not on every recomposition; a pull sends OnRefresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isLoading,
        onRefresh = remember(actionListener) { { actionListener(ActivityStreamScreenAction.OnRefresh) } }
    )
    // The body is inset by the scaffold padding so the list is not covered by either bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { ActivityStreamTopBarContent(state, actionListener) },
        bottomBar = { ActivityStreamCreateCommentContent(state, actionListener) },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .pullRefresh(pullRefreshState),
                content = {
                    ActivityList(
                        items = state.list,
                        endReached = state.endReached,
                        isNextPageLoading = state.isNextPageLoading,
                        isLoading = state.isLoading,
                        adfRendering = state.adfRenderingAction,
                        onLoadNext = remember(actionListener) { loadNextPageHandler(actionListener) }
                    )
                    PullRefreshIndicator(
                        refreshing = state.isLoading,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter),
                        contentColor = MaterialTheme.colorScheme.primary
                    )
                }
            )
        }
    )
}
