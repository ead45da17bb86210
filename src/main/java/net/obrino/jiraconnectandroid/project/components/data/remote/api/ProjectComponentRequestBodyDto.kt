/*
 * Groups a component's name and assignee type with an optional description, lead identifiers and
 * project for JSON conversion; only name and assigneeType are non-nullable.
 */
package net.obrino.jiraconnectandroid.project.components.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectComponentRequestBodyDto(
    val name: String,
    val description: String?,
    val leadUserName: String?,
    val leadAccountId: String?,
    val project: String?,
    val assigneeType: String
)
