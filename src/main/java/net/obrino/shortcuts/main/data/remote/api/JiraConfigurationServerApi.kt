/*
 * The same user property read and write as the accountId interface, but here a username query
 * parameter picks the user. The GET yields the keyed wrapper, and the PUT sends the bare value.
 */
package net.obrino.shortcuts.main.data.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

public interface JiraConfigurationServerApi {
    @GET("rest/api/latest/user/properties/fenbenia.home.configuration") suspend fun getHomeConfig(@Query("username") username: String): NetworkResponse<ConfigDataDto>

    @PUT("rest/api/latest/user/properties/fenbenia.home.configuration") suspend fun setHomeConfig(@Body data: ConfigValueDataDto, @Query("username") username: String): NetworkResponse<Unit>
}
