/*
 * Turns each emitted Boolean into a menu item state for the board item and applies it through the
 * app bar view model in the fragment's lifecycle scope. The first MenuItemState argument is null
 * and the second is the emitted flag.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.FlowCollector

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.MenuItemState

/**
 * Board selection collector, updating the board menu item state
 */
internal class BoardSelectionCollector<T>(private val fragment: BaseAgileFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.appBarViewModel.setCustomMenuItemState(
            fragment.lifecycleScope,
            R.id.board,
            MenuItemState(
                null,
                value
            )
        )
    }
}
