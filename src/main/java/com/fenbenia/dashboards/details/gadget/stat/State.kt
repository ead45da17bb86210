/*
 * Holds loaded stats data, the request parameters and a result limit that defaults to ten.
 */
package com.fenbenia.dashboards.details.gadget.stat

import com.fenbenia.dashboards.details.gadget.stat.repository.remote.api.StatsRequestData

data class State(
    val data: StatsData? = null,
    val requestData: StatsRequestData = StatsRequestData(),
    val maxResults:Int = 10
)
