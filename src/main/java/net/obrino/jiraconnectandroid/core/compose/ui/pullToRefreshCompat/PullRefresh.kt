/*
 * Exposes Compose Material's pull-to-refresh state, modifier and indicator under this package. The
 * wrapper functions opt in to the experimental API themselves, so their callers need no opt-in of
 * their own, and the indicator takes its default colours from the Material 3 theme.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.material.pullrefresh.PullRefreshIndicator as MaterialPullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh as materialPullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState as materialRememberPullRefreshState

/**
 * Pull-to-refresh for the Material 3 screens, on top of Compose Material's pull-refresh.
 */
@OptIn(ExperimentalMaterialApi::class)
typealias PullRefreshState = androidx.compose.material.pullrefresh.PullRefreshState

/**
 * Passes every argument straight through; the threshold and refreshing offset default to the same
 * PullRefreshDefaults values the Material version uses.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberPullRefreshState(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    refreshThreshold: Dp = PullRefreshDefaults.RefreshThreshold,
    refreshingOffset: Dp = PullRefreshDefaults.RefreshingOffset,
): PullRefreshState = materialRememberPullRefreshState(refreshing, onRefresh, refreshThreshold, refreshingOffset)

@OptIn(ExperimentalMaterialApi::class)
fun Modifier.pullRefresh(state: PullRefreshState, enabled: Boolean = true): Modifier =
    materialPullRefresh(state, enabled)

/**
 * Differs from the Material indicator only in its default colours, which come from the Material 3
 * colorScheme (surface behind, primary in front), so the indicator matches screens themed with
 * FenbeNiaTheme.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = MaterialTheme.colorScheme.primary,
    scale: Boolean = false,
) = MaterialPullRefreshIndicator(refreshing, state, modifier, backgroundColor, contentColor, scale)
