/*
 * Request body listing chunk ids for an upload; offset is sent as zero unless set.
 */
package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChunkUploadConfirmationBody(
    val chunks: List<String>,
    val offset: Int = 0,
)
