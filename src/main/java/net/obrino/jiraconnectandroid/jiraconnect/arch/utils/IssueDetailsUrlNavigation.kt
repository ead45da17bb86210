/*
 * Turns a URL into an issue-details destination: the decoder extracts an issue key, which goes
 * into a bundle for IssueDetailActivity; a URL with no key gives null.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.utils

import androidx.core.os.bundleOf
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.IssueDetailsNavigation
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.UrlDestination
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity

class IssueDetailsUrlNavigation @Inject constructor(private val urlPathDecoder: UrlPathDecoder):IssueDetailsNavigation {
    override suspend fun getDestination(url: String): UrlDestination? {

        val issueKey = urlPathDecoder.getIssueKeyFromUrl(url)
        return if(issueKey != null) {
            // The key name is a plain literal, so renaming it here must be matched wherever the
            // bundle is read.
            val bundle = bundleOf("issueKey" to issueKey)
            UrlDestination.Activity(IssueDetailActivity::class.java, bundle)
        } else null
    }

}
