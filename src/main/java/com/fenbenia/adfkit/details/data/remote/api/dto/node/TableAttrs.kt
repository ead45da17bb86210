/*
 * Table-level attributes read from JSON; each field may be null.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TableAttrs(
    val isNumberColumnEnabled: Boolean?,
    val layout: String?
)
