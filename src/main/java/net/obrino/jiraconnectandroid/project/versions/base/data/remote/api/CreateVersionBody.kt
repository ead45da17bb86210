/*
 * Payload for creating a version: name, released and archived are required, while project id,
 * dates and description may be null.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateVersionBody(
    val projectId: Int?,
    val name: String,
    val released: Boolean,
    val archived: Boolean,
    val startDate: String?,
    val releaseDate: String?,
    val description: String?,
)
