/*
 * Moshi-serialized body naming an uploaded file by uploadId, name and mimeType.
 */
package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoveUploadedFileBody(
    val uploadId: String,
    val name: String,
    val mimeType: String
)
