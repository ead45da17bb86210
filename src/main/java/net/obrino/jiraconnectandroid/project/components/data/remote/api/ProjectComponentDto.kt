/*
 * Holds one project component decoded from JSON: id, name, both assignee types, project and
 * projectId are required, while description and lead may be null.
 */
package net.obrino.jiraconnectandroid.project.components.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectComponentDto(
    val id: String,
    val name: String,
    val description: String?,
    val lead: ProjectComponentUserDto?,
    val assigneeType: String,
    val realAssigneeType: String,
    val project: String,
    val projectId: Int
)
