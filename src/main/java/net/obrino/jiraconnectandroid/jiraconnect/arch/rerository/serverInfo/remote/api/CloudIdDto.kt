package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.api

import com.squareup.moshi.JsonClass

/**
 * JSON model for the Cloud ID response.
 *
 * <p>
 * Jira Cloud exposes a unique tenant ID via the {@code /_edge/tenant_info} endpoint.
 * </p>
 */
@JsonClass(generateAdapter = true)
data class CloudIdDto(
    val cloudId: String
)
