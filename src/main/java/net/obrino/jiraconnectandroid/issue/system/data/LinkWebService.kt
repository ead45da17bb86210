/*
 * Retrofit endpoints under rest/api/latest for issue links. Link types come back as a raw
 * ResponseBody, and creating a link reports only completion.
 */
package net.obrino.jiraconnectandroid.issue.system.data

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface LinkWebService {

    @GET("rest/api/latest/issueLinkType")
    @Headers("Accept: application/json")
    fun getLinkTypes(): Single<ResponseBody>

    @POST("rest/api/latest/issueLink")
    @Headers("Accept: application/json")
    fun createIssueLink(@Body body: LinkIssueRequestBody): Completable

}
