/*
 * Retrofit service that fetches the activity stream as a raw string from a URL the caller builds.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface ActivityStreamApi {
    @GET
    suspend fun getActivity(@Url url:String): NetworkResponse<String>

}
