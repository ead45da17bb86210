/*
 * Retrofit endpoint that fetches all priorities from rest/api/latest/priority as a raw JSON body.
 */
package net.obrino.jiraconnectandroid.issue.system.data

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers

interface PriorityWebService {

    @GET("rest/api/latest/priority")
    @Headers("Accept: application/json")
    fun getPriorities(): Single<ResponseBody>

}
