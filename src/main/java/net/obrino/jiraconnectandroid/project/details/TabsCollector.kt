/*
 * Logs each list of tab strings as it arrives, then hands it to the activity's initTabs. As a
 * result, initTabs runs once per emission, including repeated lists.
 */
package net.obrino.jiraconnectandroid.project.details

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

@InternalCoroutinesApi
internal class TabsCollector(val activity: DetailsActivity) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        LogUtilities.log("receiving tabs =$value")
        activity.initTabs(value)
    }
}
