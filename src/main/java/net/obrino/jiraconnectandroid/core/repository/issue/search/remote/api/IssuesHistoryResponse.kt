/*
 * Top-level JSON response holding a required list of history sections.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssuesHistoryResponse(
    val sections: List<IssuesHistorySectionDto>
)
