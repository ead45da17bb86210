/*
 * Holds a pie chart's filter title and URL, statistic type, issue count and slice items.
 */
package com.fenbenia.dashboards.details.gadget.pie

data class PieChartData(
    val filterTitle: String,
    val filterUrl: String?,
    val statType: String?,
    val issueCount: Int,
    val results: List<PieChartItem>,
)
