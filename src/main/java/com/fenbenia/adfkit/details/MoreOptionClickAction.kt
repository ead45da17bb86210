/*
 * A click callback for one option in an expandable menu: it forwards the option to the view model,
 * then closes the menu by clearing the shared expanded state.
 */
package com.fenbenia.adfkit.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class MoreOptionClickAction(
    val activity: FormsActivity,
    val action: FormsViewModel.MoreOption,
    val isLoading: State<Boolean>,
    val expanded: MutableState<Boolean>
) : (() -> Unit) {

    override fun invoke() {
        // While a load is running, clicks are ignored and the menu stays open.
        if (!isLoading.value) {
            activity.viewModel.onActionSelected(action)
            expanded.value = false
        }
    }

}
