/*
 * Owner details; the account id and avatar URLs may be null.
 */
package net.obrino.shortcuts.main.entity.shortcuts

import net.obrino.jiraconnectandroid.core.entity.AvatarUrls

data class OwnerData(
    val displayName: String,
    val accountId: String?,
    val avatarUrls: AvatarUrls?
)
