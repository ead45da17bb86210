/*
 * Fetches service desk items and their queues over the network, running each request through the
 * inherited runApiCall and returning a Result. The item call maps Success and Error by hand, while
 * both queue calls use mapToResult and then replace the response wrapper with its values list, so
 * callers get either the bare list or the error unchanged.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.SdQueueDto
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.ServiceDeskApi
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.ServiceDeskItemDto

class ServiceDeskRemoteSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<ServiceDeskApi>(network, dispatcher) {
    override val apiClazz: Class<ServiceDeskApi> = ServiceDeskApi::class.java

    /**
     * The response body is passed through as-is, and any NetworkResponse.Error becomes a Result
     * error.
     */
    suspend fun getServiceDeskItems(): Result<List<ServiceDeskItemDto>> = when (val response =
        runApiCall { api.getServiceDeskItems() }
    ) {
        is NetworkResponse.Success -> Result.success(response.body)
        is NetworkResponse.Error -> Result.error(response)
    }

    /**
     * On success only the values list is kept from the wrapper; an Error result is returned
     * untouched.
     */
    suspend fun getServiceDeskQueues(sId: Int): Result<List<SdQueueDto>> =
        when (val result = runApiCall { api.getServiceDeskQueues(sId) }.mapToResult()) {
            is Result.Success -> Result.Success(result.data.values)
            is Result.Error -> result
        }

    /**
     * Same unwrapping as the numeric-id variant, but the queues are looked up by project key.
     */
    suspend fun getLegacyServiceDeskQueues(projectKey: String): Result<List<SdQueueDto>> =
        when (val result = runApiCall { api.getLegacyServiceDeskQueues(projectKey) }.mapToResult()) {
            is Result.Success -> Result.Success(result.data.values)
            is Result.Error -> result
        }
}
