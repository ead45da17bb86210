package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

// each item represents a cloud file on the media server
@JsonClass(generateAdapter = true)
data class MediaFileDto(
    // can be used to download the file
    val id: String,
    // group of items. A collection can contain 0..N files.
    val collection: String,
    val type: String,
    val details: MediaDetailsDto
)
