/*
 * Hands each error the view model emits to an ErrorCollector, suspending while collection runs.
 */
package net.obrino.jiraconnectandroid.project.details

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
internal suspend fun DetailsActivity.collectErrors() {
    viewModel.error.collect(ErrorCollector(this))
}
