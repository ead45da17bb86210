/*
 * Status attributes with two required strings, text and color, parsed by Moshi.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusAttributes(
    val text: String,
    val color: String,
)
