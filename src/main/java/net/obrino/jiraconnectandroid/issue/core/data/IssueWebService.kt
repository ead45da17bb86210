/*
 * Declares the Retrofit endpoints for reading, searching and deleting issues. Responses come back
 * as raw ResponseBody so callers can parse the JSON themselves. Paths are relative to the base URL
 * configured by the caller's builder.
 */
package net.obrino.jiraconnectandroid.issue.core.data

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface IssueWebService {

    @GET("rest/api/latest/issue/{issueIdOrKey}")
    @Headers("Accept: application/json")
    fun getIssue(
            @Path("issueIdOrKey") issueKey: String,
            @Query("fields") fields: List<String>,
            @Query("expand") expand: String): Single<ResponseBody>

    @GET("rest/api/latest/search")
    @Headers("Accept: application/json")
    fun searchIssue(
            @Query("jql") jql: String,
            @Query("startAt") startAt: Int,
            @Query("maxResults") range: Int,
            @Query("fields") fieldIds: List<String>?,
            @Query("expand") expand: String?): Single<ResponseBody>

    @DELETE("rest/api/latest/issue/{issueIdOrKey}")
    fun deleteIssue(@Path("issueIdOrKey") issueKey: String): Completable
}
