package com.fenbenia.dashboards.details.gadget.pie.repository.remote.api

import com.squareup.moshi.JsonClass

/**
 * Data Transfer Object for JIRA Pie Chart Gadget API response.
 * Represents the response from /rest/gadget/1.0/statistics endpoint.
 */
@JsonClass(generateAdapter = true)
data class PieChartDataDto(
    val filterTitle: String,
    val filterUrl: String?,
    val statType: String?,
    val issueCount: Int,
    val results: List<PieChartItemDto>
)
