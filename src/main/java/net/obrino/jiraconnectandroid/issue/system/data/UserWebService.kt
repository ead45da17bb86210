/*
 * Declares the Retrofit endpoints for user search, single-user lookup, assignable-user search and
 * issue assignment, with paths relative to the client's base URL. Reads return the raw
 * ResponseBody in a Single so callers parse the JSON themselves. Assignment returns a Completable
 * that only signals success or error.
 */
package net.obrino.jiraconnectandroid.issue.system.data

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Remote Web Service for Jira users
 */
interface UserWebService {
    /**
     * The caller-built query map supplies the filter parameters; startAt and maxResults page the
     * results.
     */
    @Headers("Accept: application/json")
    @GET("rest/api/latest/user/search")
    fun searchUsers(
            @QueryMap userQuery: Map<String, String>,
            @Query("startAt") startAt: Int,
            @Query("maxResults") range: Int): Single<ResponseBody>

    @Headers("Accept: application/json")
    @GET("rest/api/latest/user")
    fun getUser(@QueryMap userQuery: Map<String, String>): Single<ResponseBody>

    @Headers("Accept: application/json")
    @GET("rest/api/latest/user/assignable/search")
    fun searchAssignableUsers(@QueryMap queryMap: Map<String, String>, @Query("issueKey") issueKey: String,
                              @Query("startAt") startAt: Int, @Query("maxResults") range: Int): Single<ResponseBody>

    /**
     * The issue can be named by id or key, since both go into the same path segment.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("rest/api/latest/issue/{issueIdOrKey}/assignee")
    fun assignIssue(@Path("issueIdOrKey") issueIdOrKey: String, @Body body: UserAssignIssueRequestBody): Completable
}
