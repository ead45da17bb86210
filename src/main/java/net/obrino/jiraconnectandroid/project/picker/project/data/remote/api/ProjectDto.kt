/*
 * Holds one project from the projects list. Only id, key and name are required, and the other
 * fields default to null or false when absent.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectDto(
    val id: String,
    val key: String,
    val name: String,
    val avatarUrls: AvatarUrlsDto? = null,
    val projectTypeKey: String? = null,
    val projectKeys: List<String>? = null,
    val isPrivate: Boolean = false,
)
