/*
 * The JSON form of one cell. markup is required, and classes may be null.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CellDto(
    val markup: String,
    val classes: List<String>?,
)
