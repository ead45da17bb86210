/*
 * Holds a component lead as a Parcelable value; only displayName is non-null, so every other field
 * may be absent and needs a null check.
 */
package net.obrino.jiraconnectandroid.core.repository.project.components.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.obrino.jiraconnectandroid.core.entity.AvatarUrls

@Parcelize
data class ProjectComponentUserData(
    val key: String?,
    val name: String?,
    val accountId: String?,
    val displayName: String,
    val avatarUrls: AvatarUrls?,
) : Parcelable
