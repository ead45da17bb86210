/*
 * Serves issue search and issue repository calls by reading from a remote source, caching field
 * metadata locally and converting results with two mappers. Latest issues and search results are
 * fetched as soon as the suspend function is called and wrapped in single-value flows. Field info
 * is a cold flow that runs when collected and may emit twice: the cached fields first, then the
 * remote result.
 */
package net.obrino.jiraconnectandroid.issue.search

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.network.utils.map
import net.obrino.jiraconnectandroid.core.network.utils.onSuccess
import net.obrino.jiraconnectandroid.core.repository.issue.IssueRepository
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssuesSearchRepository
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldInfo
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueData
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueListData
import net.obrino.jiraconnectandroid.issue.core.data.IssueFieldsLocalSource
import net.obrino.jiraconnectandroid.issue.core.data.IssueFieldsMapper
import net.obrino.jiraconnectandroid.issue.core.data.LatestIssueSearchRemoteSource

class IssueSearchRepositoryImpl @Inject constructor(
    private val remote: LatestIssueSearchRemoteSource,
    private val local: IssueFieldsLocalSource,

    private val issueFieldsMapper: IssueFieldsMapper,
    private val latestMapper: LatestIssueMapper
) : IssuesSearchRepository, IssueRepository {
    override suspend fun getLatestIssues(query: String): Flow<Result<List<IssueData>>> = flowOf(remote.getIssuesHistory(query).map { list -> list.map { latestMapper.mapToData(it) } })

    // Emits the cached fields first (if any), then the fields fetched from the remote source.
    override suspend fun getFieldsInfo(): Flow<Result<List<FieldInfo>>> = flow {
        // If the local source returns null, nothing is emitted here and the remote result becomes
        // the only emission.
        local.getFields()?.let {fields ->
            fields.map { issueFieldsMapper.mapToData(it) }.let {
                emit(Result.success(it, true))
            }
        }

        remote.getFields().apply {
            onSuccess {
                // The cache is written only on success and takes the raw remote data before
                // mapping. A failed fetch is still emitted but leaves the cached fields unchanged.
                local.setFields(it.data)
            }
        }.let { result ->
            result.map { list ->
                list.map { issueFieldsMapper.mapToData(it) }
            }.let {
                emit(it)
            }
        }
    }

    /**
     * The remote result already has the IssueListData type, so it is passed through without a
     * mapper.
     */
    override suspend fun searchIssues(jql: String, startAt: Int, range: Int, fields: Set<String>): Flow<Result<IssueListData>> {
        return flowOf(remote.searchIssues(jql, startAt, range, fields))
    }
}
