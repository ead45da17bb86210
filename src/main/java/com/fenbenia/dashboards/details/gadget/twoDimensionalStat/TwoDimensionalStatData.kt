/*
 * Immutable holder pairing a Filter with rows, a separate first row, x and y headings and a total
 * row count.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat

data class TwoDimensionalStatData(
    val filter: Filter,
    val rows: List<Row>,
    val firstRow: Row,
    val xHeading: String,
    val yHeading: String,
    val totalRows: Int
)
