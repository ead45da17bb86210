/*
 * Holds a media item's size, identifiers and location; type is the only non-nullable field, and
 * MediaAttributesJsonAdapter enforces that when reading.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaAttributes(
    val width: Int?,
    val height: Int?,
    val id: String?,
    val type: String,
    val url: String?,
    val collection: String?,
    val occurrenceKey: String?,
)
