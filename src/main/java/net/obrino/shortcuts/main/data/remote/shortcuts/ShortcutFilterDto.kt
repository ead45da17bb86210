/*
 * Carries a shortcut's five filter lists, none nullable; Moshi converts it to and from JSON via
 * ShortcutFilterDtoJsonAdapter.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortcutFilterDto(
    val issues: List<IssuesFilterDto>,
    val users: List<UsersFilterDto>,
    val activities: List<String>,
    val issueTypes: List<IssueTypesFilterDto>,
    val projects: List<ProjectsFilterDto>
)
