/*
 * Declares a search for user groups by query text, returned as a Flow of Result-wrapped lists;
 * force defaults to false.
 */
package net.obrino.jiraconnectandroid.core.repository.user

import kotlinx.coroutines.flow.Flow

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserGroup

interface GroupsRepository {
    suspend fun findGroups(query: String, force: Boolean = false): Flow<Result<List<UserGroup>>>
}
