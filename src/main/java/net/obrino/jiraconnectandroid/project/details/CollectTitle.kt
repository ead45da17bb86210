/*
 * Applies each title from the app bar view model through a TitleCollector, suspending while
 * collecting.
 */
package net.obrino.jiraconnectandroid.project.details

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
internal suspend fun DetailsActivity.collectTitle() {
    appBarViewModel.title.collect(TitleCollector(this))
}
