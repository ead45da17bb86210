/*
 * Click handler that reports a back press to the screen's action listener.
 */
package com.fenbenia.assets.ui.screens.activityStream

internal class BackPressedAction(
    private val actionListener: (ActivityStreamScreenAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        actionListener(ActivityStreamScreenAction.OnBackPressed)
    }
}
