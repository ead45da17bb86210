/*
 * Wraps the list of issue fields under the JSON key values.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueFieldsResponse(
    val values: List<IssueFieldDto>
)
