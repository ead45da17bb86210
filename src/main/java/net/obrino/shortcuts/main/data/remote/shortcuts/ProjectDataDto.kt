/*
 * Moshi-mapped project data: id, key and name must be present and non-null, while avatarUrls may
 * be null.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.repository.shortcuts.AvatarUrlsDto

@JsonClass(generateAdapter = true)
data class ProjectDataDto(
  val id: String,
  val key: String,
  val name: String,
  val avatarUrls: AvatarUrlsDto?
)
