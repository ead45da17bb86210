/*
 * Sends each selected tab position from the view model to a SelectedTabCollector, suspending while
 * collecting.
 */
package net.obrino.jiraconnectandroid.project.details

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
internal suspend fun DetailsActivity.observeSelectedTab() {
    viewModel.selectedPosition.collect(SelectedTabCollector(this))
}
