/*
 * Forwards filter choices from the filter UI to the fragment's view model. Locally selected
 * filters go to updateFilters, and may be null; remote filters go to updateDataWithRemoteFilter.
 * Both are passed on unchanged.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import net.obrino.jiraconnectandroid.agile.filter.AsyncFilter
import net.obrino.jiraconnectandroid.agile.filter.FilterUIHelper
import net.obrino.jiraconnectandroid.agile.filter.ISelectable

/**
 * Filter selection callback forwarding updated filters to the view model
 */
class BoardFilterCallback(private val fragment : BaseAgileFragment) : FilterUIHelper.Callback {
    override fun newFiltersSelected(newFilters: List<ISelectable>?) {
        fragment.viewModel.updateFilters(newFilters)
    }

    override fun remoteFilterSelected(remoteFilters: List<AsyncFilter>) {
        fragment.viewModel.updateDataWithRemoteFilter(remoteFilters)
    }
}
