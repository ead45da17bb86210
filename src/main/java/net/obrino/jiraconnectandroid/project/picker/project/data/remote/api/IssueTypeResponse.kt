/*
 * Wraps the issue type list carried under the JSON "values" key.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueTypeResponse(
    val values: List<IssueTypeDto>,
)
