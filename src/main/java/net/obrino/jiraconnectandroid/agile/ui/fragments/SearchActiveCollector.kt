package net.obrino.jiraconnectandroid.agile.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

/**
 * Search active collector, observing whether the search view is active or not
 */
internal class SearchActiveCollector<T>(private val fragment: BaseAgileFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The search view follows each emitted flag: true shows it, false hides it.
        if (value) {
            fragment.showSearchView()
        } else {
            fragment.hideSearchView()
        }
    }
}
