package net.obrino.jiraconnectandroid.core.repository.issue.type.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.GET

interface IssueTypeApi {

    /**
     * The path is relative, so Retrofit resolves it against the base URL, keeping any path in it.
     */
    @GET("rest/api/latest/issuetype")
    suspend fun getIssueTypes(): NetworkResponse<List<IssueTypeDto>>

}
