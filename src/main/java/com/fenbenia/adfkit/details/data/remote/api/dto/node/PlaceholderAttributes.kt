/*
 * Attributes of a placeholder node, holding only its text and parsed by a generated adapter.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceholderAttributes(
    val text: String,
)
