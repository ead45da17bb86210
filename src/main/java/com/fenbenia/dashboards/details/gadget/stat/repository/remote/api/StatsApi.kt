/*
 * Retrofit interface for the stats gadget endpoint, returning the parsed body wrapped in
 * NetworkResponse.
 */
package com.fenbenia.dashboards.details.gadget.stat.repository.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface StatsApi {

    /**
     * Retrofit leaves out any query parameter whose value is null, so the caller may omit any of
     * these arguments.
     */
    @GET("rest/gadget/1.0/stats/generate")
    suspend fun getStatsData(
            @Query("includeResolvedIssues") includeResolvedIssues: String?,
            @Query("projectOrFilterId") xStatType: String?,
            @Query("sortBy") sortBy: String?,
            @Query("sortDirection") sortDirection: String?,
            @Query("statType") yStatType: String?
    ): NetworkResponse<StatsDataDto>

}
