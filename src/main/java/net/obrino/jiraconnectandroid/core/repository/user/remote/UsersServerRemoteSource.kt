/*
 * Queries the server users API for the UserInfoDto list that matches a search string and returns
 * it as a Result, with the request wrapped in the inherited runApiCall. It has the cloud source's
 * plain search but no picker call.
 */
package net.obrino.jiraconnectandroid.core.repository.user.remote

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.core.repository.user.remote.api.UserInfoDto
import net.obrino.jiraconnectandroid.core.repository.user.remote.api.UsersServerApi

class UsersServerRemoteSource @Inject constructor(
        network: NetworkBuilder,
        @IoDispatcher
        dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<UsersServerApi>(network, dispatcher) {

    /**
     * Names UsersServerApi as the interface type behind the inherited api.
     */
    override val apiClazz: Class<UsersServerApi> = UsersServerApi::class.java

    suspend fun searchUsers(query: String): Result<List<UserInfoDto>> = runApiCall {
        api.searchUsers(query)
    }.mapToResult()

}
