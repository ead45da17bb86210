/*
 * Holds the optional query parameters for a two-dimensional statistics request; every field
 * defaults to null.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository

data class TwoDimensionalStatRequestData(
    val filterId: String? = null,
    val xStatType: String? = null,
    val yStatType: String? = null,
    val sortDirection: String? = null,
    val sortBy: String? = null,
    val numberToShow: String? = null,
)
