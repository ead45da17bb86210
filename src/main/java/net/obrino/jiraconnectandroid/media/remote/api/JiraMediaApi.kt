/*
 * Declares the Jira REST calls that Retrofit implements as suspend functions: reading an issue's
 * attachment credentials, fetching upload credentials for a project, and posting a project
 * attachment body, with every result wrapped in NetworkResponse.
 */
package net.obrino.jiraconnectandroid.media.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import net.obrino.jiraconnectandroid.media.remote.AttachmentsRemoteSource

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

// this one is for calling in jira directly and is implemented by retrofit.
interface JiraMediaApi {
    @GET("rest/api/latest/attachment/read/issue/{issueKey}/credentials")
    suspend fun getAttachmentsCredentials(@Path("issueKey") issueKey: String): NetworkResponse<AttachmentsCredentialsDto>

    /**
     * The Unit type means no response body is parsed; only whether the call succeeded matters.
     */
    @POST("rest/api/2/attachment/upload/project/{projectId}")
    suspend fun createProjectAttachment(
        @Path("projectId") projectId: String,
        @Body body: AttachmentsRemoteSource.CreateProjectAttachmentBody
    ): NetworkResponse<Unit>

    @GET("rest/api/2/attachment/upload/project/{projectId}/credentials")
    suspend fun getAttachmentUploadCredentials(@Path("projectId") projectId: String): NetworkResponse<UploadAttachmentsCredentialsDto>
}
