/*
 * Moshi-parsed file metadata; all five fields are non-null, so a missing key fails parsing.
 */
package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaDetailsDto(
    val processingStatus: String,
    val mimeType: String,
    val name: String,
    val createdAt: Long,
    val size: Long
)
