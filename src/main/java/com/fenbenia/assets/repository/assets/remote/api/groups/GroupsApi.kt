/*
 * Declares a suspending Retrofit GET call to the groups picker endpoint, sending the search text
 * and a result cap defaulting to 1000.
 */
package com.fenbenia.assets.repository.assets.remote.api.groups

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface GroupsApi {

    @GET("rest/api/latest/groups/picker")
    suspend fun searchGroups(
        @Query("query") query: String,
        @Query("maxResults") maxResults: Int = 1000
    ): NetworkResponse<SearchGroupsResponse>

}
