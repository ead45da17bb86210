/*
 * Moshi-generated JSON model holding the endpoint, client, target collection and time-limited
 * token used to upload attachments.
 */
package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadAttachmentsCredentialsDto(
  val endpointUrl: String,
  val clientId: String,
  val targetCollection: String,
  val token: String,
  val tokenDurationInMins: Int
)
