package com.fenbenia.dashboards.details.gadget.pie.repository.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface for JIRA Pie Chart Gadget API.
 */
interface PieChartApi {

    /**
     * Fetches pie chart (statistics) data from JIRA gadget endpoint.
     *
     * @param filterId Filter ID
     * @param jql JQL query string
     * @param statType Field to group by
     * @return NetworkResponse with PieChartDataDto or error
     */
    @GET("rest/gadget/1.0/statistics")
    suspend fun getPieChartData(
        @Query("filterId") filterId: String? = null,
        @Query("jql") jql: String? = null,
        @Query("statType") statType: String? = null
    ): NetworkResponse<PieChartDataDto>
}
