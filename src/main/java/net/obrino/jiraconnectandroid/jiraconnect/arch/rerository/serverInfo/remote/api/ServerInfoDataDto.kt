package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.api

import com.squareup.moshi.JsonClass

/**
 * Raw JSON response data model for the Jira /rest/api/latest/serverInfo endpoint.
 *
 * <p>
 * It mirrors the structure of the JSON response.
 * </p>
 *
 * @property baseUrl The base URL of the Jira instance.
 * @property version The human-readable version string of the Jira server.
 * @property versionNumbers The numeric representation of the version.
 * @property buildNumber The internal build number of the Jira installation.
 */
@JsonClass(generateAdapter = true)
data class ServerInfoDataDto(
    val baseUrl: String,
    val version: String,
    val versionNumbers: List<Int>,
    val buildNumber: Int
)
