/*
 * Holds one user's account id, email, avatar URLs and display name; only the id and the avatars
 * may be null.
 */
package net.obrino.jiraconnectandroid.core.repository.activity.entity

import net.obrino.jiraconnectandroid.core.entity.AvatarUrls

data class UsersFilter(
    val accountId: String?,
    val emailAddress: String,
    val avatarUrls: AvatarUrls?,
    val displayName: String
)
