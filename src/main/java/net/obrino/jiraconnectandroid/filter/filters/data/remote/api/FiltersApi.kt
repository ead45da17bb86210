package net.obrino.jiraconnectandroid.filter.filters.data.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Cloud and server use different paths for the same favourite actions, so callers must use the
 * pair that matches the instance.
 */
interface FiltersApi {

    /**
     * Request the filters of the current user on cloud, including
     * favourite, jql and owner.
     */
    @GET("rest/api/latest/filter/search?maxResults=200&expand=favourite,jql,owner")
    suspend fun getCloudFilters(): NetworkResponse<FiltersCloudDataDto>

    /**
     * Request the favourite filters of the current user on server.
     */
    @GET("rest/api/latest/filter/favourite")
    suspend fun getServerFilters(): NetworkResponse<List<FilterDto>>

    /**
     * Request a single filter from id.
     */
    @GET("rest/api/latest/filter/{id}")
    suspend fun getFilter(
            @Path("id") id: String
    ): NetworkResponse<FilterDto>

    /**
     * Request all filters via jira connect endpoint.
     */
    @GET("rest/jiraconnect/1.0/filter/search.json")
    suspend fun getJiraConnectFilters(): NetworkResponse<List<FilterDto>>

    /**
     * Marks the filter as a favourite of the current user on cloud; deleteFavoriteCloud reverses
     * it.
     */
    @PUT("rest/api/latest/filter/{filterId}/favourite")
    suspend fun setFavoriteCloud(
            @Path("filterId") filterId: String
    ): NetworkResponse<Unit>

    @DELETE("rest/api/latest/filter/{filterId}/favourite")
    suspend fun deleteFavoriteCloud(
            @Path("filterId") filterId: String
    ): NetworkResponse<Unit>

    /**
     * The server variant uses the 1.0 "filters" path.
     */
    @PUT("rest/api/1.0/filters/{filterId}/favourite")
    suspend fun setFavoriteServer(
            @Path("filterId") filterId: String
    ): NetworkResponse<Unit>

    @DELETE("rest/api/1.0/filters/{filterId}/favourite")
    suspend fun deleteFavoriteServer(
            @Path("filterId") filterId: String
    ): NetworkResponse<Unit>
}
