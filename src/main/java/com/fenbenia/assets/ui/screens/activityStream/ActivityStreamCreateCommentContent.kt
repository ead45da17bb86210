/*
 * Passes the screen state and a comment callback to CreateCommentContainer, so each submitted
 * comment becomes a screen action.
 */
package com.fenbenia.assets.ui.screens.activityStream

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun ActivityStreamCreateCommentContent(
    state: ActivityStreamViewModel.State,
    actionListener: (ActivityStreamScreenAction) -> Unit,
) {
    // The handler is rebuilt only when actionListener changes, so recompositions reuse the same
    // lambda.
    CreateCommentContainer(
        state,
        remember(actionListener) { createCommentHandler(actionListener) },
    )
}
