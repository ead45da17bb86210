/*
 * Declares Retrofit suspend endpoints for the Jira REST calls on projects, issue creation metadata
 * and project templates, each returning its body wrapped in NetworkResponse. The paths are
 * relative, so they resolve against the base URL of the Retrofit instance that builds this
 * interface.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import net.obrino.jiraconnectandroid.project.create.data.CreateProjectBody
import net.obrino.jiraconnectandroid.project.create.data.ProjectTemplatesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProjectApi {

    @GET("rest/api/latest/project?expand=projectKeys")
    suspend fun getProjects(): NetworkResponse<List<ProjectDto>>

    /**
     * key fills the {key} path segment, and maxResults=1000 asks for up to 1000 issue types in one
     * response.
     */
    @GET("rest/api/latest/issue/createmeta/{key}/issuetypes?maxResults=1000")
    suspend fun getIssueTypes(@Path("key") key: String): NetworkResponse<IssueTypeResponse>

    @GET("rest/api/latest/issue/createmeta/{project}/issuetypes/{issueType}?maxResults=1000")
    suspend fun getProjectIssueFields(
        @Path("project") project: String,
        @Path("issueType") issueType: String,
    ): NetworkResponse<IssueFieldsResponse>

    @GET("rest/project-templates/1.0/templates")
    suspend fun getProjectTemplates(): NetworkResponse<ProjectTemplatesResponse>

    @POST("rest/api/latest/project")
    suspend fun createProject(@Body body: CreateProjectBody): NetworkResponse<Unit>

}
