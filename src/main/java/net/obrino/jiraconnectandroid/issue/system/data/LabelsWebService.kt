/*
 * Declares the Retrofit call for one page of labels and returns the raw body, which the caller
 * parses as JSON.
 */
package net.obrino.jiraconnectandroid.issue.system.data

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface LabelsWebService {
    @GET("rest/api/latest/label")
    @Headers("Accept: application/json")
    fun getLabels(@Query("startAt") startAt: Int, @Query("maxResults") pageSize: Int): Single<ResponseBody>
}
