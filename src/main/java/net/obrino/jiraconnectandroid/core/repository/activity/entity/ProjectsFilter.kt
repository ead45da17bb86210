/*
 * Holds a project's id, key and name, along with optional avatar URLs, project keys and project
 * type key.
 */
package net.obrino.jiraconnectandroid.core.repository.activity.entity

import net.obrino.jiraconnectandroid.core.entity.AvatarUrls

data class ProjectsFilter(
    val avatarUrls: AvatarUrls?,
    val id: String,
    val key: String,
    val name: String,
    val projectKeys: List<String>?,
    val projectTypeKey: String?
)
