/*
 * Reports the chosen filter to the screen's action listener, then collapses the menu by clearing
 * the shared expanded flag.
 */
package com.fenbenia.assets.ui.screens.activityStream

import androidx.compose.runtime.MutableState

internal class FilterMenuItemAction(
    private val actionListener: (ActivityStreamScreenAction) -> Unit,
    private val filter: ActivityStreamViewModel.Filter,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        actionListener(ActivityStreamScreenAction.OnFilterSelected(filter))
        expanded.value = false
    }
}
