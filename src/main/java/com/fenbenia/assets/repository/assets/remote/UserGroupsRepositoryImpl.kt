/*
 * Serves a group search as a flow that may emit cached groups first and then the remote result.
 * The local source is read and written by query string and stores raw DTOs. The mapper turns DTOs
 * into UserGroup entities before each emission.
 */
package com.fenbenia.assets.repository.assets.remote

import com.fenbenia.assets.repository.assets.local.UserGroupsLocalSource
import com.fenbenia.assets.repository.assets.remote.api.groups.GroupsMapper
import com.fenbenia.assets.repository.assets.remote.api.groups.UserGroupDto
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.user.GroupsRepository
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserGroup
import retrofit2.HttpException

class UserGroupsRepositoryImpl @Inject constructor(
   private val remoteSource: UserGroupsRemoteSource,
    private val localSource: UserGroupsLocalSource,
    private val mapper: GroupsMapper
) : GroupsRepository {

    override suspend fun findGroups(query: String, force: Boolean): Flow<Result<List<UserGroup>>> = flow {
        val cached = localSource.getGroups(query)
        // When force is set or nothing is cached for the query, this step is skipped and the flow
        // emits once. Otherwise it emits twice: cached data first, then the remote outcome.
        if (cached != null && !force) {
            emit(Result.success(mapper.mapToData(cached), true))
        }
        val result = remoteSource.searchGroups(query)
        if (result is Result.Error) {
            val code = (result.error as? HttpException)?.code()
            // A 2xx error (empty body) only counts as success when the payload type is Unit
            if (code != null && code in 200..299 && (List::class.java as Class<*>) == Unit::class.java) {
                @Suppress("UNCHECKED_CAST")
                val success = Result.success(Unit as List<UserGroupDto>)
                localSource.setGroups(query, success.data)
            }
        }
        if (result is Result.Success) {
            // The raw DTO list is stored under the exact query before mapping, so a later call
            // reads back the same DTOs and maps them again.
            localSource.setGroups(query, result.data)
        }
        val mapped = when (result) {
            is Result.Success -> Result.Success(mapper.mapToData(result.data))
            is Result.Error -> result
        }
        // An error is emitted unchanged after any cached emission, so a collector may see cached
        // data followed by an error.
        emit(mapped)
    }
}
