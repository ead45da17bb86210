/*
 * Attributes of one table cell; colwidth is a list of ints, and every field is nullable.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TableCellAttrs(
    val background: String?,
    val colspan: Int?,
    val colwidth: List<Int>?,
    val rowspan: Int?
)
