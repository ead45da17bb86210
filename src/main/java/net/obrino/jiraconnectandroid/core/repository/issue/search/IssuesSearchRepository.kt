/*
 * Contract for issue search: field metadata, the latest issues for a query, and paged JQL search,
 * each delivered as a Flow of Result.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search

import kotlinx.coroutines.flow.Flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldInfo
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueData
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueListData

interface IssuesSearchRepository {
    suspend fun getFieldsInfo(): Flow<Result<List<FieldInfo>>>
    suspend fun getLatestIssues(query: String): Flow<Result<List<IssueData>>>
    /**
     * With defaults, a call fetches up to 50 issues from offset 0 with only the summary and issue
     * type fields, whose names come from Field.Key.
     */
    suspend fun searchIssues(
        jql: String,
        startAt: Int = 0,
        range: Int = 50,
        fields: Set<String> = setOf(Field.Key.Summary.text, Field.Key.IssueType.text)
    ): Flow<Result<IssueListData>>
}
