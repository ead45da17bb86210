/*
 * Holds an owner's display data from JSON; displayName is required, while accountId and avatarUrls
 * may be null.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.repository.shortcuts.AvatarUrlsDto

@JsonClass(generateAdapter = true)
data class OwnerDataDto(
    val displayName: String,
    val accountId: String?,
    val avatarUrls: AvatarUrlsDto?
)
