/*
 * One table row as an ordered list of Cell values.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat

data class Row(
    val cells: List<Cell>,
)
