/*
 * Selects the tab at each emitted position. For an out-of-range index such as -1, getTabAt returns
 * null and the emission is ignored.
 */
package net.obrino.jiraconnectandroid.project.details

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

@InternalCoroutinesApi
internal class SelectedTabCollector(val activity: DetailsActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.binding.tabs.getTabAt(value)?.select()
    }
}
