package net.obrino.jiraconnectandroid.core.repository.user.entity

import net.obrino.jiraconnectandroid.core.entity.AvatarUrls
import net.obrino.jiraconnectandroid.core.xmlUi.picker.compose.Selectable

data class UserInfo(
        val accountId: String,
        val emailAddress: String?,
        val avatarUrls: AvatarUrls?,
        val avatarUrl: String?,
        // This is the name which will be shown in the UI, which is not necessarily a real name
        val displayName: String
) : Selectable {
    override val title get() = displayName
    /**
     * Falls back to avatarUrl when avatarUrls or its iconUrl is null.
     */
    override val iconUrl get() = avatarUrls?.iconUrl ?: avatarUrl

    /**
     * Only accountId and displayName count, so copies differing in email or avatars are equal and
     * collapse in sets.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is UserInfo?)
            return false
        return other?.accountId == accountId && other?.displayName == displayName
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + displayName.hashCode()
        return result
    }
}
