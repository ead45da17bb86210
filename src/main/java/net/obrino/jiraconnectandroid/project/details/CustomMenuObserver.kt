/*
 * Suspends while collecting the app bar view model's custom menu states, feeding each to a
 * CustomMenuCollector for this menu.
 */
package net.obrino.jiraconnectandroid.project.details

import android.view.Menu

class CustomMenuObserver(
    private val activity: DetailsActivity,
    private val menu: Menu
) {
    suspend fun observe() {
        val customMenuState = activity.appBarViewModel.customMenuState
        customMenuState.collect(CustomMenuCollector(activity, menu))
    }
}
