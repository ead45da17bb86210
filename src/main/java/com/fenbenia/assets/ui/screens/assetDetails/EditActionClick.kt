/*
 * Wraps an action callback as a no-argument click handler that always reports Action.Edit.
 */
package com.fenbenia.assets.ui.screens.assetDetails

internal class EditActionClick(
    private val onActionClicked: (Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        onActionClicked(Action.Edit)
    }
}
