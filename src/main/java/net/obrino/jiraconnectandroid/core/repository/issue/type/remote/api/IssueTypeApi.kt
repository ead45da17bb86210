package net.obrino.jiraconnectandroid.core.repository.issue.type.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.GET

interface IssueTypeApi {

    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path in
     * the base URL.
     */
    @GET("/rest/api/latest/issuetype")
    suspend fun getIssueTypes(): NetworkResponse<List<IssueTypeDto>>

}
