/*
 * Expand panel attributes; title is nullable and may be omitted entirely.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ExpandAttrs(
    val title: String?,
)
