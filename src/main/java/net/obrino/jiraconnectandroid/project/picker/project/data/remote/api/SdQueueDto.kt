/*
 * Holds one queue read from JSON: id and name are required, and every other field may be null or
 * absent.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SdQueueDto(
    val id: String,
    val name: String,
    val jql: String?,
    val completeJql: String?,
    val issueCount: Int?,
    val count: Int?,
    val fields: List<String>?,
    val columns: List<String>?
)
