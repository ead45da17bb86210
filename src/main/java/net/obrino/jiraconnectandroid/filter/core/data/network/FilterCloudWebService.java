/*
 * Retrofit description of the paged cloud filter search. The expand=favourite query makes each
 * item carry its favourite flag, and startAt with maxResults select the page.
 */
package net.obrino.jiraconnectandroid.filter.core.data.network;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Query;

interface FilterCloudWebService {
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("rest/api/latest/filter/search?expand=favourite")
    Single<FilterCloudPageJson> searchFilters(
            @HeaderMap Map<String, String> httpHeader,
            @Query("startAt") int startAt,
            @Query("maxResults") int maxResults
    );
}
