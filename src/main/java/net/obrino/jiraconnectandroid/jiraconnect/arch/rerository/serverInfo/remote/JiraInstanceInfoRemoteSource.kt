/*
 * Turns the server-info API calls into suspend functions that return Result, each going through
 * the base class's runApiCall and then mapToResult. The cloud-ID, workspace and site calls keep
 * only one string field from a successful response, while an Error is passed on unchanged.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.api.ServerInfoApi
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.api.ServerInfoDataDto

class JiraInstanceInfoRemoteSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<ServerInfoApi>(network, dispatcher) {
    /**
     * Overrides the base class property to name ServerInfoApi as this source's API interface.
     */
    override val apiClazz: Class<ServerInfoApi> = ServerInfoApi::class.java
    suspend fun getServerInfo(): Result<ServerInfoDataDto> = runApiCall { api.getServerInfo() }.mapToResult()
    /**
     * Only the cloudId field of the response reaches callers; an Error result is returned as is.
     */
    suspend fun getCloudId(): Result<String> = runApiCall { api.getCloudId() }.mapToResult().run {
        when (this) {
            is Result.Success -> Result.Success(this.data.cloudId)
            is Result.Error -> this
        }
    }
    /**
     * Maps each entry in values to its workspaceId and keeps their order; an empty values list
     * gives a Success with an empty list.
     */
    suspend fun getWorkspaceId(): Result<List<String>> = runApiCall { api.getWorkspaceId() }.mapToResult().run {
        when (this) {
            is Result.Success -> Result.Success(this.data.values.map { it.workspaceId })
            is Result.Error -> this
        }
    }
    /**
     * Each siteMetadata entry adds its siteName, so a response with two entries gives a
     * two-element list.
     */
    suspend fun getAvailableSites(): Result<List<String>> = runApiCall { api.getAvailableSites() }.mapToResult().run {
        when (this) {
            is Result.Success -> Result.Success(this.data.siteMetadata.map { it.siteName })
            is Result.Error -> this
        }
    }
}
