/*
 * One service desk entry: the numeric id and projectId are required, while key, name and
 * description may be null.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceDeskItemDto (
    val id: Int,
    val key: String?,
    val name: String?,
    val description: String?,
    val projectId: Int,
)
