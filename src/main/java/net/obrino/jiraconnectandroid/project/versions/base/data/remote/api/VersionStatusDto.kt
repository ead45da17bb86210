/*
 * Holds one status entry: an integer count and a jqlUrl string.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionStatusDto(
    val count: Int,
    val jqlUrl: String
)
