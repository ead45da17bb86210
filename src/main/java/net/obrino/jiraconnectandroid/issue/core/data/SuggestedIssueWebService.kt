package net.obrino.jiraconnectandroid.issue.core.data

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The returned Single is cold, so the request is sent only on subscription, and Retrofit
 * URL-encodes the query value.
 */
interface SuggestedIssueWebService {

    /**
     * Returns issue picker list response: a json object with a "sections" array, each section
     * holding an "issues" array of issue entries.
     *
     * The img attribute of an issue entry is only a part of the url, to get the full URL
     * prepend 'baseUrl' of the configured web service.
     */
    @GET("rest/api/latest/issue/picker")
    @Headers("Accept: application/json")
    fun getIssuePickerSuggestions(@Query("query") query: String): Single<ResponseBody>
}
