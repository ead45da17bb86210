/*
 * Layout attributes with an optional float width, serialized by LayoutAttrsJsonAdapter.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LayoutAttrs(
    val width: Float?
)
