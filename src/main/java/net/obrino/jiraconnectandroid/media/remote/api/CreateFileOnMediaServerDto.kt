/*
 * Moshi model holding a list of created entries, each a file id paired with an upload id.
 */
package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateFileOnMediaServerDto(
    val created: List<CreateFileDto>,
)
