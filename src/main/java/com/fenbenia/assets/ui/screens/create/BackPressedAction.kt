/*
 * Adapts the action listener into a no-argument callback that sends OnBackPressed.
 */
package com.fenbenia.assets.ui.screens.create

private class BackPressedAction(
    private val actionListener: (CreateAssetAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        actionListener(CreateAssetAction.OnBackPressed)
    }
}
