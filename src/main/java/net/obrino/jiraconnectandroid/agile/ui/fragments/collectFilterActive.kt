/*
 * Feeds filter-active values from the view model to FilterActiveCollector, suspending while it
 * collects.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

internal suspend fun BaseAgileFragment.collectFilterActive() {
    viewModel.isFilterActive.collect(FilterActiveCollector<Boolean>(this))
}
