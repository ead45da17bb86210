/*
 * Moshi-parsed list of media files, nested inside ItemsResponse's data field.
 */
package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataDto(val items: List<MediaFileDto>)
