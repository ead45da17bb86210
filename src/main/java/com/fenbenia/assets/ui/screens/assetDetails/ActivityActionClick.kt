/*
 * Wraps an action callback as a no-argument click handler that always reports Action.Activity.
 */
package com.fenbenia.assets.ui.screens.assetDetails

internal class ActivityActionClick(
    private val onActionClicked: (Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        onActionClicked(Action.Activity)
    }
}
