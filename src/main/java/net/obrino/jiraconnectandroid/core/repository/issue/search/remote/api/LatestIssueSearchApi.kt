/*
 * Declares Retrofit suspend endpoints under rest/api/latest for issue search, the issue picker and
 * the field list, each wrapped in NetworkResponse.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface LatestIssueSearchApi {

    /**
     * The body comes back as a raw String, so the caller does the parsing; fieldIds is sent as
     * repeated fields query parameters.
     */
    @GET("rest/api/latest/search")
    @Headers("Accept: application/json")
    suspend fun searchIssues(
        @Query("jql") jql: String,
        @Query("startAt") startAt: Int,
        @Query("maxResults") range: Int,
        @Query("fields") fieldIds: List<String>,
        @Query("expand") expand: String
    ): NetworkResponse<String>

    @GET("rest/api/latest/issue/picker")
    suspend fun getIssuesHistory(
        @Query("query") query: String
    ): NetworkResponse<IssuesHistoryResponse>

    @GET("rest/api/latest/field")
    suspend fun getFields(): NetworkResponse<List<FieldDto>>
}
