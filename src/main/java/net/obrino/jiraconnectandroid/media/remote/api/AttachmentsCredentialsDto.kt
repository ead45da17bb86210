/*
 * Moshi model with an endpoint URL and a client id that apply to every token group in
 * tokensWithFiles.
 */
package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentsCredentialsDto(
    val endpointUrl: String,
    val clientId: String,
    val tokensWithFiles: List<AttachmentsWithTokenDto>
)
