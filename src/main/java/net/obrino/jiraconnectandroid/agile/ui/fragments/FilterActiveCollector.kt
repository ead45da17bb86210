/*
 * Reacts to the filter-active flag by showing or hiding the filter bar. It also switches the
 * filter menu icon between the filled and empty drawables through the app bar view model.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.MenuItemState

import androidx.lifecycle.lifecycleScope

/**
 * Filter active collector, toggling the filter menu icon and providing / removing a filter bar as needed
 */
internal class FilterActiveCollector<T>(private val fragment: BaseAgileFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // With no filter helper the bar step is skipped, but the icon below is still updated.
        if (value) {
            fragment.filterHelper?.showFilterBar()
        } else {
            fragment.filterHelper?.hideFilterBar()
        }
        fragment.appBarViewModel.setCustomMenuItemState(
            fragment.lifecycleScope,
            R.id.filter,
            MenuItemState(
                if (value) {
                    R.drawable.ic_filter_filled
                } else {
                    R.drawable.ic_filter_empty
                }
            )
        )
    }
}
