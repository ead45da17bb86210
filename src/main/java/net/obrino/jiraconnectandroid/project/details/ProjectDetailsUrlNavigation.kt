/*
 * Maps a URL to the project details screen. When UrlPathDecoder extracts a project key, the code
 * returns a DetailsActivity destination that carries the key under "projectKey". If no key comes
 * back, the result is null and no destination is offered.
 */
package net.obrino.jiraconnectandroid.project.details

import androidx.core.os.bundleOf
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.ProjectDetailsNavigation
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.UrlDestination

class ProjectDetailsUrlNavigation @Inject constructor(
    private val urlPathDecoder: UrlPathDecoder
) : ProjectDetailsNavigation {

    override suspend fun getDestination(url: String): UrlDestination? {
        val key = urlPathDecoder.getProjectKeyFromUrl(url)
        return if (key != null) {
            UrlDestination.Activity(DetailsActivity::class.java, bundleOf("projectKey" to key))
        } else {
            null
        }
    }
}
