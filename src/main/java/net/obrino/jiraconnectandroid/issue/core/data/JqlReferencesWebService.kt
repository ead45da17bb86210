/*
 * Declares the Retrofit endpoint that fetches JQL autocomplete reference data as JSON and delivers
 * the parsed JqlReferenceData through an RxJava Single.
 */
package net.obrino.jiraconnectandroid.issue.core.data

import io.reactivex.Single
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * Retrofit interface for fetching reference data for JQL.
 */
interface JqlReferencesWebService {

    @Headers("Accept: application/json")
    @GET("rest/api/latest/jql/autocompletedata")
    fun getFieldReferenceData(): Single<JqlReferenceData>

}
