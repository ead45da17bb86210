/*
 * Declares Retrofit calls that read and write one user preference key holding the starred project
 * list, each result wrapped in NetworkResponse.
 */
package net.obrino.jiraconnectandroid.project.picker.favorite.data.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface FavoriteProjectApi {
    @GET("rest/api/latest/mypreferences?key=fenbenia.projects.settings")
    suspend fun getFavoriteProjects(): NetworkResponse<FavoriteProjectsDataDto>


    /**
     * Writes to the same key as the read and sends the whole list as the body.
     */
    @PUT("rest/api/latest/mypreferences?key=fenbenia.projects.settings")
    suspend fun setFavoriteProjects(
        @Body body: FavoriteProjectsDataDto
    ): NetworkResponse<Unit>
}
