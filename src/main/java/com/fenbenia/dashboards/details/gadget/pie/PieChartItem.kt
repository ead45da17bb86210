/*
 * One slice entry: a key, an integer value, and an optional URL and JQL.
 */
package com.fenbenia.dashboards.details.gadget.pie

data class PieChartItem(
    val key: String,
    val url: String?,
    val value: Int,
    val rawJql: String?,
)
