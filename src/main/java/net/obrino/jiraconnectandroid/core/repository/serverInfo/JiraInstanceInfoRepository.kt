/*
 * Declares suspend access to server instance data, covering cloud and workspace ids, server info
 * and available sites.
 */
package net.obrino.jiraconnectandroid.core.repository.serverInfo

import kotlinx.coroutines.flow.Flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.serverInfo.entity.ServerInfo

interface JiraInstanceInfoRepository {
    suspend fun getCloudIdLocal(): String

    suspend fun fetchWorkspaceIds(): Result<List<String>>
    suspend fun getWorkspaceIdLocal(): List<String>

    suspend fun getServerInfoLocal(): Result<ServerInfo>

    suspend fun requestAvailableSites(): Result<List<String>>
    /**
     * Sites also come as a Flow of Result values, unlike the one-shot request call above.
     */
    suspend fun getAvailableSites(): Flow<Result<List<String>>>
}
