/*
 * One table cell: raw HTML markup plus an optional list of class names.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat

data class Cell(
    val markup: String,
    val classes: List<String>?,
)
