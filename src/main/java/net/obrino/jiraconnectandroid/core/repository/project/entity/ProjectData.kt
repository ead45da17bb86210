/*
 * Holds one project's id, key and name; every other field defaults to null or false, so only those
 * three must be given.
 */
package net.obrino.jiraconnectandroid.core.repository.project.entity

import net.obrino.jiraconnectandroid.core.entity.AvatarUrls

data class ProjectData(
    val id: String,
    val key: String,
    val name: String,
    val avatarUrls: AvatarUrls? = null,
    val projectTypeKey: String? = null,
    val projectKeys: List<String>? = null,
    val isPrivate: Boolean = false,
)
