/*
 * Declares the Retrofit call that fetches the board list as a suspending GET request.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.GET

interface BoardApi {
    @GET("rest/greenhopper/1.0/rapidviews/list")
    suspend fun getBoards(): NetworkResponse<BoardsDataDto>
}
