/*
 * Feeds search-active values from the view model to SearchActiveCollector, suspending while it
 * collects.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

internal suspend fun BaseAgileFragment.collectSearchActive() {
    viewModel.isSearchActive.collect(SearchActiveCollector<Boolean>(this))
}
