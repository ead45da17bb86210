/*
 * Declares the Retrofit suspend endpoints for service desk data, each wrapped in NetworkResponse.
 * The two queue calls share SdQueuesDataResponse.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceDeskApi {

    /**
     * Addressed by project key instead of numeric id. Like the id-based call, it sends the
     * experimental opt-in header.
     */
    @GET("rest/servicedesk/1/servicedesk/{projectKey}/queues")
    @Headers("X-ExperimentalApi: opt-in")
    suspend fun getLegacyServiceDeskQueues(@Path("projectKey") projectKey: String): NetworkResponse<SdQueuesDataResponse>

    @GET("rest/servicedesk/1/servicedesk-data")
    suspend fun getServiceDeskItems(): NetworkResponse<List<ServiceDeskItemDto>>

    /**
     * includeCount defaults to true, so counts are requested unless a caller passes false.
     */
    @GET("rest/servicedeskapi/servicedesk/{sdId}/queue")
    @Headers("X-ExperimentalApi: opt-in")
    suspend fun getServiceDeskQueues(
        @Path("sdId") sId: Int,
        @Query("includeCount") includeCount: Boolean = true
    ): NetworkResponse<SdQueuesDataResponse>

}
