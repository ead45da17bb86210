/*
 * Turns the action listener into a no-argument callback that sends OnLoadNextPage.
 */
package com.fenbenia.assets.ui.screens.activityStream

internal fun loadNextPageHandler(
    actionListener: (ActivityStreamScreenAction) -> Unit,
): () -> Unit = {
    actionListener(ActivityStreamScreenAction.OnLoadNextPage)
}
