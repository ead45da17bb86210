/*
 * Retrofit description of the unpaged server filter search, which returns every filter as one JSON
 * array; auth headers come per call.
 */
package net.obrino.jiraconnectandroid.filter.core.data.network;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;

interface FilterServerWebService {
    @Headers("Accept: application/json")
    @GET("rest/jiraconnect/1.0/filter/search.json")
    Single<List<FilterAnySourceJson>> searchFilters(
            @HeaderMap Map<String, String> httpHeader
    );
}
