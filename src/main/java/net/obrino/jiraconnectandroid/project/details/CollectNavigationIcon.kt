/*
 * Forwards each app bar navigation icon type to a NavigationIconCollector, suspending while
 * collection runs.
 */
package net.obrino.jiraconnectandroid.project.details

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
internal suspend fun DetailsActivity.collectNavigationIcon() {
    appBarViewModel.navigationIconType.collect(NavigationIconCollector(this))
}
