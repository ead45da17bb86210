/*
 * Serves issue types from a local cache and a remote source, and maps the stored DTOs to domain
 * IssueType objects. getIssueTypes builds a cold flow. It first emits the cached list unless
 * forceUpdate is set, then always fetches remotely, stores any successful response, and emits the
 * mapped network result or the error. getIssueTypesLocal returns the cached list when there is
 * one, and only otherwise makes one remote fetch, which it does not write back.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.type

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.issue.type.entity.IssueType
import net.obrino.jiraconnectandroid.core.repository.issue.type.entity.IssueTypeDataMapper
import net.obrino.jiraconnectandroid.core.repository.issue.type.local.IssueTypessLocalSource
import net.obrino.jiraconnectandroid.core.repository.issue.type.remote.IssueTypeRemoteSource
import net.obrino.jiraconnectandroid.core.repository.issue.type.remote.api.IssueTypeDto
import retrofit2.HttpException

class IssueTypeRepositoryImpl @Inject constructor(
    private val localSource: IssueTypessLocalSource,
    private val remoteSource: IssueTypeRemoteSource,
    private val mapper: IssueTypeDataMapper
) : IssueTypeRepository {
    /**
     * Collectors may see two emissions, cached and then network; after a cache hit, a network
     * error still follows the cached success.
     */
    override suspend fun getIssueTypes(forceUpdate: Boolean): Flow<Result<List<IssueType>>> = flow {

        val cachedData = localSource.getData()

        if (cachedData != null && !forceUpdate) {
            // Convert DTOs to Domain Model and emit
            val mappedData = mapToData(cachedData)
            Result.success(mappedData, true).let { emit(it) }
        }

        // Network call
        val result = remoteSource.getIssueTypes()
        if (result is Result.Error) {
            val error = result.error
            if (error is HttpException && error.code() in 200..299 && List::class == Unit::class) {
                localSource.setData(Result.success(Unit as List<IssueTypeDto>).data)
            }
        }

        // Cache the network response
        if (result is Result.Success) {
            // Saving before emitting lets a later getIssueTypesLocal call return this list without
            // a network call.
            localSource.setData(result.data)
        }

        // Convert DTOs to Domain Model and emit
        val mappedResult = when (result) {
            is Result.Success -> {
                result.data.let { data ->
                    Result.Success(mapToData(data))
                }
            }
            is Result.Error -> result
        }
        emit(mappedResult)
    }

    override suspend fun getIssueTypesLocal(forceUpdate: Boolean): Result<List<IssueType>> {
        localSource.getData()?.let { cachedData ->
            // Convert DTOs to Domain Model and return
            val mappedData = mapToData(cachedData)
            return Result.success(mappedData, true)
        }

        // Network call
        val result = remoteSource.getIssueTypes()

        // Convert DTOs to Domain Model and return
        return when (result) {
            is Result.Success -> {
                result.data.let { data ->
                    Result.Success(mapToData(data))
                }
            }
            is Result.Error -> result
        }
    }

    /**
     * Maps each DTO in turn and keeps the order; an empty list gives an empty list.
     */
    private fun mapToData(items: List<IssueTypeDto>): List<IssueType> {
        return items.map { mapper.mapToData(it) }
    }
}
