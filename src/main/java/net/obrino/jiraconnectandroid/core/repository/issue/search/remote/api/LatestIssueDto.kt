/*
 * One recent issue: key is required, id and summary optional, and the JSON name img fills
 * imageSuffix.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatestIssueDto(
    val id: Int?,
    val key: String,
    @Json(name="img") val imageSuffix: String?,
    val summary: String?
) {
}
