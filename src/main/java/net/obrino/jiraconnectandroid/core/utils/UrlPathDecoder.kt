/*
 * Pulls Jira issue keys, project keys and JQL queries out of URLs by regex. Each method returns
 * null when nothing matches.
 */
package net.obrino.jiraconnectandroid.core.utils

import java.net.URLDecoder
import javax.inject.Inject
import kotlin.text.MatchResult
import kotlin.text.Regex
import kotlin.text.RegexOption

class UrlPathDecoder @Inject constructor() {

    /**
     * Takes the last match, so ".../browse/ABC-12" gives "ABC-12". Characters after the number are
     * kept up to the next "/", "?" or "&".
     */
    fun getIssueKeyFromUrl(url: String): String? =
        Regex("/browse/([\\w\\d]+-\\d+)([^/?&]+)*").findAll(url).map { it.value }.lastOrNull()
            ?.replace("/browse/", "")

    /**
     * The lazy key must be followed by "/" or the end, so ".../jira/core/project/XYZ/" gives
     * "XYZ". When several keys match, the last one wins.
     */
    fun getProjectKeyFromUrl(url: String): String? =
        Regex("(?:(?:/browse/)|(?:/jira/core/project/))(\\w+?)(?:/|\$)", RegexOption.IGNORE_CASE)
            .findAll(url).map { it.groupValues[1] }.lastOrNull()
            ?.replace("/browse/", "")

    fun getJqlFromUrl(url: String, logging: Boolean = false): String? {
        val regexes = listOf(
            "[?&]jql=([^&]+)",
            "[?&]jqlUrl=([^&]+)",
            "[?&]jqlQuery=([^&]+)"
        ).map { Regex(it) }

        // Find first match
        val match: MatchResult? = regexes.firstNotNullOfOrNull { it.find(url) }
        // Parameters are tried in the order jql, jqlUrl, jqlQuery, and the first hit is decoded.
        // For example, "?jql=project%3DABC" gives "project=ABC".
        val jql = match?.let {
            URLDecoder.decode(it.groupValues[1], "UTF-8")
        }
        if (logging) LogUtilities.log("getJqlFromUrl: jql = $jql url =$url")
        return jql
    }


}
