/*
 * Moshi model grouping attachment entries under one token string shared by the listed files.
 */
package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentsWithTokenDto(
    val token: String,
    val files: List<AttachmentDto>
)
