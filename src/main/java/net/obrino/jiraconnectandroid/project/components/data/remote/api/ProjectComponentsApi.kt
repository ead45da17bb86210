/*
 * Declares Retrofit suspend endpoints to list, create, update and delete project components, and
 * each result is wrapped in NetworkResponse. Listing takes a project id or key, while update and
 * delete take the component's own id. The three writing calls expect no response body, so their
 * success type is Unit.
 */
package net.obrino.jiraconnectandroid.project.components.data.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ProjectComponentsApi {
    @GET("rest/api/latest/project/{projectIdOrKey}/components")
    suspend fun getProjectComponents(@Path("projectIdOrKey") projectIdOrKey: String):
        NetworkResponse<List<ProjectComponentDto>>

    @POST("rest/api/latest/component")
    suspend fun createProjectComponent(@Body body: ProjectComponentRequestBodyDto):
        NetworkResponse<Unit>

    @PUT("rest/api/latest/component/{id}")
    suspend fun updateProjectComponent(
        @Path("id") id: String,
        @Body body: ProjectComponentRequestBodyDto
        ): NetworkResponse<Unit>

    @DELETE("rest/api/latest/component/{id}")
    suspend fun deleteProjectComponent(
        @Path("id") id: String
    ): NetworkResponse<Unit>
}
