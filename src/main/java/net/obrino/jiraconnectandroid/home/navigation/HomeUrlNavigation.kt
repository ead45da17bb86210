/*
 * Supplies the home module's main-screen navigation, turning a URL into an activity destination
 * for the home screen.
 */
package net.obrino.jiraconnectandroid.home.navigation

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.MainScreenNavigation
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.UrlDestination
import net.obrino.jiraconnectandroid.home.HomeActivity

class HomeUrlNavigation @Inject constructor() : MainScreenNavigation {
    /**
     * The url is ignored: every URL resolves to HomeActivity.
     */
    override suspend fun getDestination(url: String): UrlDestination {
        // Only the activity class is given, so no URL data reaches HomeActivity through this
        // destination.
        return UrlDestination.Activity(HomeActivity::class.java)
    }
}
