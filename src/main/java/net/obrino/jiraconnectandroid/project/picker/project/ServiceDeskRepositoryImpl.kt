/*
 * Serves service desk lists and queues by combining a local cache, a remote source and a mapper
 * from DTOs to models. A remote refresh pushes its list into an in-memory state flow and then
 * writes it to the local cache. Readers therefore see the cached list first and then every later
 * refresh. Queue lookups read server info once per call, pick the queue endpoint by the server
 * build number, and pass any error Result through unchanged.
 */
package net.obrino.jiraconnectandroid.project.picker.project

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.ServiceDeskRepository
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity.Queue
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity.ServiceDeskItemModel
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.project.picker.project.data.ServiceDeskMapper
import net.obrino.jiraconnectandroid.project.picker.project.data.local.ServiceDeskLocalDataSource
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.ServiceDeskRemoteSource
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.ServiceDeskItemDto

class ServiceDeskRepositoryImpl @Inject constructor(
    private val remote: ServiceDeskRemoteSource,
    private val serverInfoRepository: JiraInstanceInfoRepository,
    private val local: ServiceDeskLocalDataSource,
    private val mapper: ServiceDeskMapper
) : ServiceDeskRepository {

    /**
     * Holds the latest remote list and starts empty, so collectors get an empty list until a
     * refresh succeeds. As a StateFlow it never completes, which keeps the concatenated flows
     * below open.
     */
    private val _items = MutableStateFlow<List<ServiceDeskItemDto>>(listOf())

    /**
     * Cold flow that re-reads the cache on each collection and emits nothing when the cache
     * returns null.
     */
    private val localFlow: Flow<List<ServiceDeskItemDto>> = flow {
        val items = local.getServiceDeskItems()
        if (items != null) {
            emit(items)
        }
    }

    internal fun getServiceDeskItems(): Flow<List<ServiceDeskItemModel>> {
        // Cached items first, then every remote refresh
        val flow = flowOf(localFlow, _items).flattenConcat()

        // Each emitted list is mapped item by item, so collectors only ever see models.
        return flow.map { items -> items.map { item -> mapper.toModel(item) } }
    }

    internal suspend fun refreshItems(): Result<Unit> {
        // An error Result is returned as it is, while a success is reduced to Result.success()
        // with no data.
        return when (val result = remote.getServiceDeskItems()) {
            is Result.Success -> {
                LogUtilities.log("GET ServiceDeskItems success")
                // Emitted before the cache write, so current collectors receive the new list
                // first.
                _items.emit(result.data)
                local.setServiceDeskItems(result.data)
                Result.success()
            }

            is Result.Error -> {
                LogUtilities.log("GET ServiceDeskItems Error ${result.error?.message}")
                result
            }
        }
    }

    override suspend fun getServiceDeskList(): Flow<List<ServiceDeskItemModel>> {
        // The refresh is awaited and its Result is dropped. A failed refresh still yields the
        // cached items followed by the current state value.
        refreshItems()

        val flow = flowOf(localFlow, _items).flattenConcat()
        return flow.map { items -> items.map { item -> mapper.toModel(item) } }
    }

    override suspend fun getServiceDeskQueues(sId: Int, projectKey: String): Flow<Result<List<Queue>>> {
        // Read when the function is called, not when the returned flow is collected.
        val serverInfo = serverInfoRepository.getServerInfoLocal()

        return flow {
            // On error the server info error is emitted as the Result.
            if (serverInfo is Result.Error) {
                LogUtilities.logException("Error fetching Service desk info:", serverInfo.error)
                emit(serverInfo)
            } else if (serverInfo is Result.Success) {
                // Older servers only offer the legacy queue endpoint
                val result = if (serverInfo.data.buildNumber > 72000) {
                    // Build 72001 uses this ID-based call, while build 72000 or lower falls
                    // through to the project-key call.
                    remote.getServiceDeskQueues(sId)
                } else {
                    remote.getLegacyServiceDeskQueues(projectKey)
                }

                emit(when (result) {
                    is Result.Success -> {
                        Result.Success(data = result.data.map { item ->
                            mapper.toModel(item)
                        })
                    }

                    is Result.Error -> {
                        result
                    }
                })
            }
        }
    }

    override suspend fun update(force: Boolean) {
        // With force false nothing happens, and the refresh Result is discarded in either case.
        if (force) {
            refreshItems()
        }
    }
}
