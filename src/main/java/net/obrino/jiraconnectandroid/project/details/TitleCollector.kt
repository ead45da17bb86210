/*
 * Sets the action bar title to each emitted string. When the activity has no action bar, the
 * emission is ignored.
 */
package net.obrino.jiraconnectandroid.project.details

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

@InternalCoroutinesApi
internal class TitleCollector(private val activity: DetailsActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.supportActionBar?.title = value
    }
}
