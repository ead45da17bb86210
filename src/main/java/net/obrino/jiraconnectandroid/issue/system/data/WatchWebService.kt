/*
 * Declares two Retrofit endpoints on an issue's watchers resource: the POST adds a watcher and the
 * DELETE removes one named by query parameters.
 */
package net.obrino.jiraconnectandroid.issue.system.data

import io.reactivex.Completable
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface WatchWebService {
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("rest/api/latest/issue/{issueIdOrKey}/watchers")
    fun watchIssue(
        @Path("issueIdOrKey") issueKey: String
    ): Completable

    /**
     * The query map names the user to remove, and each of its keys becomes a query parameter name
     * as given.
     */
    @Headers("Accept: application/json")
    @DELETE("rest/api/latest/issue/{issueIdOrKey}/watchers")
    fun unwatchIssue(
        @Path("issueIdOrKey") issueKey: String,
        @QueryMap userIdentifier: Map<String, String>
    ): Completable
}
