package com.fenbenia.dashboards.details.gadget.pie.repository.remote.api

import com.squareup.moshi.JsonClass

/**
 * Data Transfer Object for a single pie chart item.
 * Represents one slice of the pie chart with its label and value.
 */
@JsonClass(generateAdapter = true)
data class PieChartItemDto(
    val key: String,
    val url: String?,
    val value: Int,
    val rawJql: String?
)
