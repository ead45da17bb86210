/*
 * Turns any url string into a view-action destination, so the caller can hand the link to
 * whichever external app handles it.
 */
package net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory

import android.content.Intent
import android.net.Uri
import javax.inject.Inject

class ExternalBrowserNavigationImpl @Inject constructor() : ExternalBrowserNavigation {

    override suspend fun getDestination(url: String): UrlDestination {
        return UrlDestination.Action(Intent.ACTION_VIEW, Uri.parse(url))
    }
}
