/*
 * Declares the Retrofit call that requests a table from the server's two-dimensional filter
 * statistics gadget endpoint, passing every option as a string query parameter.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface TwoDimensionalStatApi {
    /**
     * The path has no leading slash, so Retrofit resolves it relative to the configured base URL.
     */
    @GET("rest/gadget/1.0/twodimensionalfilterstats/generate")
    suspend fun getTwoDimensionalStatData(
            @Query("filterId") filterId: String,
            @Query("xstattype") xStatType: String,
            @Query("ystattype") yStatType: String,
            @Query("sortDirection") sortDirection: String,
            @Query("sortBy") sortBy: String,
            @Query("numberToShow") numberToShow: String
    ): NetworkResponse<TwoDimensionalStatDataDto>
}
