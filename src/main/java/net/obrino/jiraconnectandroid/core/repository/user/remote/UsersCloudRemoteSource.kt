/*
 * Queries the cloud users API for lists of UserInfoDto and returns each as a Result, with every
 * request wrapped in the inherited runApiCall. The base class is built from the injected
 * NetworkBuilder and the IoDispatcher dispatcher.
 */
package net.obrino.jiraconnectandroid.core.repository.user.remote

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.network.utils.map
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.core.repository.user.remote.api.UserInfoDto
import net.obrino.jiraconnectandroid.core.repository.user.remote.api.UsersCloudApi

class UsersCloudRemoteSource @Inject constructor(
        network: NetworkBuilder,
        @IoDispatcher
        dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<UsersCloudApi>(network, dispatcher) {

    /**
     * Names UsersCloudApi as the interface type behind the inherited api.
     */
    override val apiClazz: Class<UsersCloudApi> = UsersCloudApi::class.java

    suspend fun searchUsers(query: String): Result<List<UserInfoDto>> = runApiCall {
        api.searchUsers(query)
    }.mapToResult()

    suspend fun getPickableUsers(query: String): Result<List<UserInfoDto>> = runApiCall {
        // an empty query is sent as a wildcard
        val q = query.ifEmpty { "*" }
        // The picker response wraps the list, so it becomes a Result inside the block and is then
        // cut down to its users field.
        api.getPickableUsers(q)
                .mapToResult()
                .map { resp -> resp.users }
    }
}
