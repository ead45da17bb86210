/*
 * Supplies Jira instance data (server info, cloud id, workspace ids and available sites) by
 * pairing a remote source with a local cache. Each successful remote result is written to the
 * local source before it is returned. The "Local" methods read the cache first and call the remote
 * only when the cached value is null. Server info is cached as the remote data and mapped to the
 * ServerInfo model on every read.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository
import net.obrino.jiraconnectandroid.core.repository.serverInfo.entity.ServerInfo
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.local.JiraInstanceInfoLocalSource
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.JiraInstanceInfoRemoteSource

class JiraInstanceInfoRepositoryImpl @Inject constructor(
    private val remoteSource: JiraInstanceInfoRemoteSource,
    private val localSource: JiraInstanceInfoLocalSource,
    private val mapper: ServerInfoDataMapper
): JiraInstanceInfoRepository {

    suspend fun getServerInfo(): Result<ServerInfo> {

        val result = remoteSource.getServerInfo()

        // The unmapped remote data is cached, so both this path and the cached path in
        // getServerInfoLocal run through the same mapper.
        if(result is Result.Success) {
            localSource.setServerInfoData(result.data)
        }
        return when (result) {
            is Result.Success -> Result.Success(mapper.mapServerInfoDtoToModel(result.data))
            is Result.Error -> result
        }
    }

    /**
     * Only fetch data from remote source if no previous save
     */
    override suspend fun getServerInfoLocal(): Result<ServerInfo> {
        val localContent = localSource.getServerInfoData()

        localContent?.let {
            return Result.success(mapper.mapServerInfoDtoToModel(localContent), true)
        }
        return getServerInfo()
    }

    /**
     * Returns the cloud id of the instance. Will fetch data from remote source if no previous save.
     */
    override suspend fun getCloudIdLocal(): String {
        val localContent = localSource.getCloudIdData()

        // If the cache is empty and the remote call fails, an empty string is returned, so a
        // caller cannot tell a failed fetch from a missing id.
        return localContent ?: getCloudId().let { if (it is Result.Success) it.data else null } ?: ""
    }

    override suspend fun getWorkspaceIdLocal(): List<String> {

        val localContent = localSource.getWorkspaceIdData()

        // An empty cached list is still non-null, so it is returned without a remote call.
        localContent?.let { return localContent }

        val  result = remoteSource.getWorkspaceId()

        return if(result is Result.Success) {
            localSource.setWorkspaceIdData(result.data)
            result.data
        } else {
            // A remote error is dropped here and callers only see an empty list.
            emptyList()
        }
    }

    override suspend fun fetchWorkspaceIds(): Result<List<String>> {
        val result = remoteSource.getWorkspaceId()

        if (result is Result.Success) {
            localSource.setWorkspaceIdData(result.data)
            return result
        }
        return result
    }

    private suspend fun getCloudId(): Result<String> {
        val result = remoteSource.getCloudId()

        if(result is Result.Success) {
            localSource.setCloudIdData(result.data)
        }
        return result
    }

    override suspend fun requestAvailableSites(): Result<List<String>> {
        val result = remoteSource.getAvailableSites()

        if(result is Result.Success) {
            localSource.setAvailableSites(result.data)
        }
        return result
    }

    override suspend fun getAvailableSites(): Flow<Result<List<String>>> = flow {
        val localContent = localSource.getAvailableSites()

        // With a cached list, collectors get two emissions, first the cached list and then the
        // remote result. With no cache, they get only the remote result.
        if(localContent != null) {
            emit(Result.success(localContent, true))
        }
        // This runs even when cached data was emitted, and on success it also refreshes the cache.
        emit(requestAvailableSites())
    }
}
