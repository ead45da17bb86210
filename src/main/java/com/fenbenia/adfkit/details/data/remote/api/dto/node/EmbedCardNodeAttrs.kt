/*
 * Embed card attributes: url and layout are required strings, and the three integer sizes are
 * optional.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmbedCardNodeAttrs(
    val url: String,
    val layout: String,
    val originalWidth: Int?,
    val originalHeight: Int?,
    val width: Int?,
)
