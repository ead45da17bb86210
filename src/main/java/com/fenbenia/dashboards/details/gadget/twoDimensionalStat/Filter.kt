/*
 * Holds a filter by its title, the only field.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat

data class Filter(
    val filterTitle: String,
)
