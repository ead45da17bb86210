/*
 * Stores each emitted map of item states on the activity, then re-runs onPrepareOptionsMenu on the
 * held menu with that map already in place.
 */
package net.obrino.jiraconnectandroid.project.details

import android.view.Menu
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.MenuItemState

class CustomMenuCollector(
    private val activity: DetailsActivity,
    private val menu: Menu
): FlowCollector<Map<Int, MenuItemState>> {
    override suspend fun emit(value: Map<Int, MenuItemState>) {
        activity.appBarItemsStates = value
        activity.onPrepareOptionsMenu(menu)
    }
}
