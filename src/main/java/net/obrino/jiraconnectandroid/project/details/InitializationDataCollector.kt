/*
 * Stores each InitializationData emission on the activity and overwrites any earlier one. Later
 * calls to initSuspendedFragment then read the latest value.
 */
package net.obrino.jiraconnectandroid.project.details

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

@InternalCoroutinesApi
internal class InitializationDataCollector(private val activity: DetailsActivity) : FlowCollector<DetailsViewModel.InitializationData> {
    override suspend fun emit(value: DetailsViewModel.InitializationData) {
        activity.initializationData = value
    }
}
