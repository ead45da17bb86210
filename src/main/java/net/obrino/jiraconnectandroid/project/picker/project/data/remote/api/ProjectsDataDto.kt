/*
 * Holds a project list, read and written by ProjectsDataDtoJsonAdapter.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectsDataDto(
    val list: List<ProjectDto>
)
