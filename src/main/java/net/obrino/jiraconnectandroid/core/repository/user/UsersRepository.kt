/*
 * Declares two user lookups by query text, a general search and a pickable-user search, each
 * returned as a Flow of Result-wrapped UserInfo lists.
 */
package net.obrino.jiraconnectandroid.core.repository.user

import kotlinx.coroutines.flow.Flow

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfo

interface UsersRepository {
    suspend fun searchUsers(query: String): Flow<Result<List<UserInfo>>>
    suspend fun getPickableUsers(query: String): Flow<Result<List<UserInfo>>>
}
