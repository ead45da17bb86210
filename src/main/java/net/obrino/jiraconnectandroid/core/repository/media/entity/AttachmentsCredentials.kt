/*
 * Media endpoint access values plus a list of attachment file ids.
 */
package net.obrino.jiraconnectandroid.core.repository.media.entity

data class AttachmentsCredentials(
    val endpointUrl: String,
    val clientId: String,
    val token: String,
    val attachmentFileIds: List<String>
)
