/*
 * Pairs loaded data, null until set, with request data starting from a default
 * TwoDimensionalStatRequestData.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat

import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.TwoDimensionalStatRequestData

data class State(
    val data: TwoDimensionalStatData? = null,
    val requestData: TwoDimensionalStatRequestData = TwoDimensionalStatRequestData(),
)
