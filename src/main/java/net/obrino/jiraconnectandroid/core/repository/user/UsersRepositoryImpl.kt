/*
 * Looks up users and converts remote results into UserInfo lists through UserInfoMapper.
 * searchUsers picks the server or the cloud remote source depending on whether the app's base URL
 * is a cloud URL, while getPickableUsers calls the cloud source. Each method returns a cold flow
 * that makes one request when collected and emits exactly one Result.
 */
package net.obrino.jiraconnectandroid.core.repository.user

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.isCloudUrl
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfo
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfoMapper
import net.obrino.jiraconnectandroid.core.repository.user.remote.UsersCloudRemoteSource
import net.obrino.jiraconnectandroid.core.repository.user.remote.UsersServerRemoteSource

class UsersRepositoryImpl @Inject constructor(
    private val usersCloudRemoteSource: UsersCloudRemoteSource,
    private val usersServerRemoteSource: UsersServerRemoteSource,
    private val mapper: UserInfoMapper
) : UsersRepository {

    override suspend fun searchUsers(query: String): Flow<Result<List<UserInfo>>> {
        return flow {
            // The base URL is read when the flow is collected, not when searchUsers is called, so
            // a change made in between is picked up.
            val result = if (!CoreApp.baseUrl.isCloudUrl()) usersServerRemoteSource.searchUsers(query) else {
                usersCloudRemoteSource.searchUsers(query)
            }
            emit(
                when (result) {
                    is Result.Success -> Result.Success(result.data.map { mapper.mapToData(it) })
                    is Result.Error -> result
                }
            )
        }
    }

    override suspend fun getPickableUsers(query: String): Flow<Result<List<UserInfo>>> {
        return flow {
            val result = usersCloudRemoteSource.getPickableUsers(query)
            emit(
                when (result) {
                    is Result.Success -> Result.Success(result.data.map { mapper.mapToData(it) })
                    is Result.Error -> result
                }
            )
        }
    }
}
