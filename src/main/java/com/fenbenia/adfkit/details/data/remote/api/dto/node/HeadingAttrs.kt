/*
 * Heading attributes holding a required integer level, serialized by HeadingAttrsJsonAdapter.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeadingAttrs(
    val level: Int
)
