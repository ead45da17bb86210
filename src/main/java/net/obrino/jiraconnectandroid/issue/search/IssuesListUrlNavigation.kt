/*
 * Turns a URL into a destination for the issue search screen when its query string carries a JQL
 * value. The first non-blank value is placed in an IssueFilter, with the minimized state flag set.
 * Any exception while parsing is logged and gives null.
 */
package net.obrino.jiraconnectandroid.issue.search

import android.net.Uri

import androidx.core.os.bundleOf

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.IssuesListNavigation
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.UrlDestination

class IssuesListUrlNavigation @Inject constructor(): IssuesListNavigation {
    override suspend fun getDestination(url: String): UrlDestination? = try {
        Uri.parse(url).let {
            // The order of the names sets priority. For ?jqlQuery=a&jql=b the list becomes [b, a],
            // so "b" is used.
            listOf("jql", "jqlQuery", "jqlUrl")
                .mapNotNull { name -> it.getQueryParameter(name) }
                .filter { it.isNotBlank() }
                .let {
                // Returns null when no parameter is present or every present value is blank.
                if (it.isEmpty()) {
                    null
                } else {
                    UrlDestination.Activity(
                        IssueSearchActivity::class.java,
                        bundleOf(
                            "minimizedStateKey" to true,
                            "issueFilter" to IssueFilter(
                                -1,
                                it.first(),
                                null,
                                false
                            )
                        )
                    )
                }
            }
        }
    } catch (e: Throwable) {
        LogUtilities.logException("Error parsing URI $url.", e)
        null
    }
}
