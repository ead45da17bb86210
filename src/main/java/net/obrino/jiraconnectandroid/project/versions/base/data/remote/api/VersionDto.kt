/*
 * Version as returned by the API: every field is non-null, both dates are DateDto, and the status
 * is VersionStatusContainerDto.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionDto(
    val id: String,
    val name: String,
    val released: Boolean,
    val archived: Boolean,
    val startDate: DateDto,
    val releaseDate: DateDto,
    val description: String,
    val status: VersionStatusContainerDto,
)
