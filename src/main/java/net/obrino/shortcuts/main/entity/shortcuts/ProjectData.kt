/*
 * Project id, key and name, plus optional avatar URLs that feed Project.imgUrl.
 */
package net.obrino.shortcuts.main.entity.shortcuts

import net.obrino.jiraconnectandroid.core.entity.AvatarUrls

data class ProjectData(
    val id: String,
    val key: String,
    val name: String,
    val avatarUrls: AvatarUrls?
)
