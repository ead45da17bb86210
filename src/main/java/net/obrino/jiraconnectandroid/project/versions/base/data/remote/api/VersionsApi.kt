/*
 * Declares Retrofit suspend endpoints for reading and changing a project's versions, each wrapping
 * its result in NetworkResponse; listing uses the rest/projects/1.0 path while delete, create and
 * update use rest/api/latest.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface VersionsApi {
    /**
     * Returns every version of the project whose key fills the path.
     */
    @GET("rest/projects/1.0/project/{projectKey}/release/allversions")
    suspend fun getProjectVersions(@Path("projectKey") projectKey: String): NetworkResponse<List<VersionDto>>

    @DELETE("rest/api/latest/version/{id}")
    suspend fun deleteVersion(@Path("id") id: String): NetworkResponse<Unit>

    @POST("rest/api/latest/version")
    suspend fun createVersion(@Body updateVersionBody: CreateVersionBody): NetworkResponse<Unit>

    /**
     * Shares CreateVersionBody with createVersion but targets an existing version id with PUT.
     */
    @PUT("rest/api/latest/version/{id}")
    suspend fun updateVersion(@Path("id") id: String, @Body updateVersionBody: CreateVersionBody): NetworkResponse<Unit>
}
