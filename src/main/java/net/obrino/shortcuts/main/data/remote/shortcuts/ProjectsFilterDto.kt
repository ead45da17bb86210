/*
 * Moshi-mapped filter data: id, key and name are required, while avatarUrls, projectKeys and
 * projectTypeKey may be null.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.repository.shortcuts.AvatarUrlsDto

@JsonClass(generateAdapter = true)
data class ProjectsFilterDto(
  val avatarUrls: AvatarUrlsDto?,
  val id: String,
  val key: String,
  val name: String,
  val projectKeys: List<String>?,
  val projectTypeKey: String?
)
