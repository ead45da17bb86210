/*
 * Fetches user groups through the base data source's runApiCall. The response becomes a Result,
 * and only the groups list from the body is kept. The IO-qualified dispatcher is handed to the
 * base class along with the NetworkBuilder.
 */
package com.fenbenia.assets.repository.assets.remote

import com.fenbenia.assets.repository.assets.remote.api.groups.GroupsApi
import com.fenbenia.assets.repository.assets.remote.api.groups.UserGroupDto
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource

class UserGroupsRemoteSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<GroupsApi>(network, dispatcher) {

    /**
     * Tells the base data source which API interface type backs its api property.
     */
    override val apiClazz: Class<GroupsApi> = GroupsApi::class.java

    /**
     * Searches for user groups by the given [query].
     */
    suspend fun searchGroups(query: String): Result<List<UserGroupDto>> =
            when (val result = runApiCall {
                // On Success only the groups field of the response body is returned. An Error
                // passes through as the same object, so callers get the original error.
                api.searchGroups(query)
            }.mapToResult()) {
                is Result.Success -> Result.Success(result.data.groups)
                is Result.Error -> result
            }
}
