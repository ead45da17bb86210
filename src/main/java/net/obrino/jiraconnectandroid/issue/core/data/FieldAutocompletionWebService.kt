/*
 * Retrofit definition of the JQL autocomplete suggestions request, which returns the raw body for
 * the caller to parse as JSON.
 */
package net.obrino.jiraconnectandroid.issue.core.data

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface FieldAutocompletionWebService {
    /**
     * Each parameter becomes a query string entry, and Retrofit leaves out fieldValue when it is
     * null.
     */
    @Headers("Accept: application/json")
    @GET("rest/api/latest/jql/autocompletedata/suggestions")
    fun getFieldAutocompleteSuggestions(
            @Query("fieldName") fieldName: String,
            @Query("fieldValue") fieldValue: String?,
            @Query("predicateName") predicateName: String,
            @Query("predicateValue") predicateValue: String
    ): Single<ResponseBody>
}
