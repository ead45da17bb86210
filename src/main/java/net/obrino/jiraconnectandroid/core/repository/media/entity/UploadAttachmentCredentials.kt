/*
 * Immutable upload credentials; tokenDurationInMins gives the token's lifetime in minutes.
 */
package net.obrino.jiraconnectandroid.core.repository.media.entity

data class UploadAttachmentCredentials(
    val endpointUrl: String,
    val clientId: String,
    val targetCollection: String,
    val token: String,
    val tokenDurationInMins: Int
)
