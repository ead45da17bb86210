/*
 * Rebuilds the menu for each emitted menu resource: the menu is cleared first, a null resource
 * leaves it empty, and any other value is inflated through the activity's menuInflater.
 */
package net.obrino.jiraconnectandroid.project.details

import android.view.Menu
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class MenuResCollector(
    private val menu: Menu,
    private val activity: DetailsActivity
): FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        menu.clear()
        LogUtilities.log("menu res =" + value)
        if (activity.appBarViewModel.hasOwnOptionsMenu) {
            menu.clear()
        }
        value ?: return

        menu.clear()
        activity.menuInflater.inflate(value, menu)
    }
}
