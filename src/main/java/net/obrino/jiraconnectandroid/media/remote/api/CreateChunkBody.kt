/*
 * Request body listing the chunk id strings that the probe call registers.
 */
package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateChunkBody(
    val chunks: List<String>,
)
