/*
 * Models a user inside project component JSON; displayName is required, while key, name, accountId
 * and avatarUrls may be null.
 */
package net.obrino.jiraconnectandroid.project.components.data.remote.api

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.repository.shortcuts.AvatarUrlsDto

@JsonClass(generateAdapter = true)
data class ProjectComponentUserDto(
    val key: String?,
    val name: String?,
    val accountId: String?,
    val displayName: String,
    val avatarUrls: AvatarUrlsDto?
)
