/*
 * Declares the user search call, which sends the search text as the "username" query parameter and
 * returns a bare user list.
 */
package net.obrino.jiraconnectandroid.core.repository.user.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface UsersServerApi {
    @GET("rest/api/latest/user/search")
    suspend fun searchUsers(@Query("username") query: String): NetworkResponse<List<UserInfoDto>>
}
