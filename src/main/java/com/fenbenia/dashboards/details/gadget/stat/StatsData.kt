/*
 * Stat rows plus the filter or project label, its link, and the total issue count.
 */
package com.fenbenia.dashboards.details.gadget.stat

data class StatsData (
    val rows: List<Row>,
    val filterOrProjectName: String,
    val filterOrProjectLink: String,
    val statTypeDescription: String,
    val totalIssueCount: Int
)
