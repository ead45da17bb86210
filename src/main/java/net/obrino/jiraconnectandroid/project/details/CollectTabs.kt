/*
 * Passes each emitted tab list to a TabsCollector, suspending while collection runs.
 */
package net.obrino.jiraconnectandroid.project.details

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
internal suspend fun DetailsActivity.collectTabs() {
    viewModel.tabs.collect(TabsCollector(this))
}
