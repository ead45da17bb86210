/*
 * Holds one issue type. Moshi maps the JSON keys self and subtask onto url and isSubtask, and
 * matches other properties by name.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueTypeDto(
  @Json(name = "self") val url: String,
  val id: String,
  val description: String?,
  val iconUrl: String?,
  val name: String,
  @Json(name = "subtask") val isSubtask: Boolean
)
