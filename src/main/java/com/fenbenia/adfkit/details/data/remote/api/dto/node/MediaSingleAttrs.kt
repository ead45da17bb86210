/*
 * Holds a layout string and an optional width, read through Moshi's JsonClass support.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaSingleAttrs(
    val layout: String,
    val width: Float?,    // can be null
)
