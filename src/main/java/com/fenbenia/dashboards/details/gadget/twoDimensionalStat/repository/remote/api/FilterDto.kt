/*
 * The JSON form of the statistic's filter, holding only its required title.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterDto(
    val filterTitle: String,
)
