/*
 * Maps the app bar navigation type onto the action bar's home-as-up button: Back shows it and null
 * hides it.
 */
package net.obrino.jiraconnectandroid.project.details

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.AppBar

@InternalCoroutinesApi
internal class NavigationIconCollector(val activity: DetailsActivity) : FlowCollector<AppBar.NavigationType?> {
    override suspend fun emit(value: AppBar.NavigationType?) {
        // A value other than Back or null matches no branch and leaves the button as it was. When
        // the activity has no action bar, both branches do nothing.
        when (value) {
            AppBar.NavigationType.Back ->
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

            null ->
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }
}
