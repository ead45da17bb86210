/*
 * Describes one user in the shape the user endpoints return. Only displayName is required, and
 * every other field may be absent or null.
 */
package net.obrino.jiraconnectandroid.core.repository.user.remote.api

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.repository.shortcuts.AvatarUrlsDto

@JsonClass(generateAdapter = true)
data class UserInfoDto(
    val self: String?,
    val key: String?,
    val name: String?,
    val accountId: String?,
    val username: String?,
    val emailAddress: String?,
    val avatarUrls: AvatarUrlsDto?,
    val avatarUrl: String?,
    val displayName: String
)
