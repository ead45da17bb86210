/*
 * Declares Retrofit suspend calls for paging through dashboards, creating one, loading config
 * items and one dashboard's details, and reading and writing the starred-dashboard preference.
 * Each call wraps its result in NetworkResponse, and the paths are relative to the Retrofit base
 * URL.
 */
package com.fenbenia.dashboards.common.repository.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

public interface DashboardsApi {
    /**
     * startAt and maxResults go out as query values and come back, together with total, in
     * DashboardResponse, so the caller can step through pages.
     */
    @GET("rest/api/latest/dashboard")
    public suspend fun getDashboards(
        @Query("startAt")
        startAt: Int,
        @Query("maxResults")
        maxResults: Int,
    ): NetworkResponse<DashboardResponse>

    /**
     * The preference key is a default argument here but is fixed in the PUT path below, so reads
     * and writes reach the same preference only while the two strings match.
     */
    @GET("rest/api/latest/mypreferences")
    public suspend fun getFavoriteDashboards(
        @Query("key")
        key: String = "fenbenia.dashboards.settings",
    ): NetworkResponse<DashboardsFavoriteResponse>

    @PUT("rest/api/latest/mypreferences?key=fenbenia.dashboards.settings")
    public suspend fun setFavoriteDashboards(
        @Body
        body: DashboardsFavoriteResponse,
    ): NetworkResponse<Unit>

    @POST("rest/api/latest/dashboard")
    public suspend fun createDashboard(
        @Body
        body: CreateDashboardBody,
    ): NetworkResponse<Unit>

    @Headers("Accept: application/json")
    @GET("rest/config/1.0/directoryitems")
    public suspend fun getDashboardConfig(): NetworkResponse<List<DashboardConfigDto>>

    @GET("rest/dashboards/1.0/{id}.json")
    public suspend fun getDashboardDetails(
        @Path("id")
        id: String,
    ): NetworkResponse<DashboardDetailsDto>
}
