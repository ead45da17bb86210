package net.obrino.jiraconnectandroid.project.versions.base.data.remote.api

import com.squareup.moshi.JsonClass

/**
 * All four buckets are required, and none may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class VersionStatusContainerDto(
    val unmapped: VersionStatusDto,
    val toDo: VersionStatusDto,
    val inProgress: VersionStatusDto,
    val complete: VersionStatusDto
)
