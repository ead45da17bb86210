/*
 * One history section: a required list of recent issues.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssuesHistorySectionDto (
    val issues: List<LatestIssueDto>
)
