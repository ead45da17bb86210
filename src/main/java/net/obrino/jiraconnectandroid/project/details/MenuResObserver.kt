/*
 * Suspends while collecting the app bar view model's menu resource ids, passing each to a
 * MenuResCollector for this menu.
 */
package net.obrino.jiraconnectandroid.project.details

import android.view.Menu

class MenuResObserver(
    private val activity: DetailsActivity,
    private val menu: Menu
) {
    suspend fun observe() {
        val menuRes = activity.appBarViewModel.menuRes
        menuRes.collect(MenuResCollector(menu, activity))
    }
}
