/*
 * Moshi model of one created entry, pairing a file id with its upload id.
 */
package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateFileDto(
    val fileId: String,
    val uploadId: String,
)
