/*
 * Declares suspend Retrofit calls for user lookup. One is a picker search whose extra query
 * parameters default to the constants below. The other is a plain search that returns a bare user
 * list, and both results come wrapped in NetworkResponse.
 */
package net.obrino.jiraconnectandroid.core.repository.user.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

private const val SHOW_AVATAR = true
private const val AVATAR_SIZE = "large"
private const val EXCLUDE_CONNECT_USERS = true

interface UsersCloudApi {

    /**
     * Callers can pass only the query. For example, getPickableUsers("ann") also sends
     * showAvatar=true, avatarSize=large and excludeConnectUsers=true.
     */
    @GET("rest/api/latest/user/picker")
    suspend fun getPickableUsers(
        @Query("query") query: String,
        @Query("showAvatar") showAvatar: Boolean = SHOW_AVATAR,
        @Query("avatarSize") avatarSize: String = AVATAR_SIZE,
        @Query("excludeConnectUsers") excludeConnectUsers: Boolean = EXCLUDE_CONNECT_USERS
    ): NetworkResponse<PickableUsersResponse>

    @GET("rest/api/latest/user/search")
    suspend fun searchUsers(
        @Query("query") query: String
    ): NetworkResponse<List<UserInfoDto>>
}
