/*
 * Offers issue types two ways, as a Flow and as a one-shot suspend call, each with an optional
 * forceUpdate flag that defaults to false.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.type

import kotlinx.coroutines.flow.Flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.issue.type.entity.IssueType

interface IssueTypeRepository {
    suspend fun getIssueTypes(forceUpdate: Boolean = false): Flow<Result<List<IssueType>>>
    suspend fun getIssueTypesLocal(forceUpdate: Boolean = false): Result<List<IssueType>>
}
