/*
 * Moshi-parsed envelope; the payload sits under a top-level data key.
 */
package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateFileOnMediaServerResponse(
    val data: CreateFileOnMediaServerDto
)
