/*
 * Retrofit interface whose suspend calls each fetch one JSON body and wrap it in NetworkResponse.
 * Its paths have no leading slash, so Retrofit resolves them against the base URL the client was
 * built with.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import retrofit2.http.GET

interface ServerInfoApi {

    @GET("rest/api/latest/serverInfo")
    suspend fun getServerInfo(): NetworkResponse<ServerInfoDataDto>

    @GET("rest/servicedeskapi/assets/workspace")
    suspend fun getWorkspaceId(): NetworkResponse<WorkspaceIdResponse>

    @GET("_edge/tenant_info")
    suspend fun getCloudId(): NetworkResponse<CloudIdDto>

    @GET("gateway/api/xpsearch-aggregator/configuration/v1")
    suspend fun getAvailableSites(): NetworkResponse<AvailableSiteResponse>

}
