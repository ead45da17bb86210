/*
 * Declares the Retrofit endpoints that create and update filters. Both return the raw
 * ResponseBody, which the repository parses itself.
 */
package net.obrino.jiraconnectandroid.issue.core.data

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface IssueFilterWebApi {

    @Headers("Accept: application/json")
    @POST("rest/api/latest/filter")
    fun createFilter(@Body requestBody: IssueFilterCreationRequestBody): Single<ResponseBody>

    /**
     * filterId is substituted into the path, and the body carries the full replacement fields.
     */
    @Headers("Accept: application/json")
    @PUT("rest/api/latest/filter/{filterId}")
    fun updateFilter(@Path("filterId") filterId: Int, @Body requestBody: IssueFilterCreationRequestBody): Single<ResponseBody>

}
