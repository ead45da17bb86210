/*
 * Attributes with one required panelType string; Moshi generates their adapter.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParagraphAttrs(
    val panelType: String,
)
