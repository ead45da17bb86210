/*
 * Moshi model linking numeric attachment and issue ids to a media API id string.
 */
package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentDto(
    val attachmentId: Long,
    val attachmentMediaApiId: String,
    val issueId: Long
)
