/*
 * One user in a shortcut's filter; emailAddress and displayName are required, while accountId,
 * username and avatarUrls may be null.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.repository.shortcuts.AvatarUrlsDto

@JsonClass(generateAdapter = true)
data class UsersFilterDto(
    val accountId: String?,
    val username: String?,
    val emailAddress: String,
    val avatarUrls: AvatarUrlsDto?,
    val displayName: String
)
