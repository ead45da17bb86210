/*
 * Loads stats gadget data for one request as a cold Flow that can emit a cached value first and
 * then the network result. Responses are cached locally as DTOs under a key made from the request
 * fields, and the mapper turns them into StatsData only on the way out. Collecting the flow again
 * reads the cache and calls the network again, because nothing is remembered between collections.
 */
package com.fenbenia.dashboards.details.gadget.stat.repository

import com.fenbenia.dashboards.details.gadget.stat.StatsData
import com.fenbenia.dashboards.details.gadget.stat.repository.local.StatsLocalDataSource
import com.fenbenia.dashboards.details.gadget.stat.repository.remote.StatsDataMapper
import com.fenbenia.dashboards.details.gadget.stat.repository.remote.StatsRemoteSource
import com.fenbenia.dashboards.details.gadget.stat.repository.remote.api.StatsDataDto
import com.fenbenia.dashboards.details.gadget.stat.repository.remote.api.StatsRequestData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import retrofit2.HttpException

class StatsRepository @Inject constructor(
    private val remote: StatsRemoteSource,
    private val local: StatsLocalDataSource,
    private val mapper: StatsDataMapper,
) {

    suspend fun getStatsData(
        requestData: StatsRequestData,
        forceUpdate: Boolean = false
    ): Flow<Result<StatsData>> {
        // The key joins the five request fields with underscores in a fixed order, so two requests
        // share a cache entry only if all five values match. For example, values true, assignees,
        // desc, natural and 10 give "true_assignees_desc_natural_10".
        val key =
            with(requestData) { "${includeResolvedIssues}_${statType}_${sortDirection}_${sortBy}_${projectOrFilterId}" }
        return flow {
            // The cache is read even when forceUpdate is true, but only a non-null entry with
            // forceUpdate false is emitted, marked fromCache so collectors can tell it from fresh
            // data.
            val cachedResult = local.getStataData(key)
            if (cachedResult != null && !forceUpdate) {
                emit(Result.success(mapper.mapToData(cachedResult), fromCache = true))
            }

            // The network call runs on every collection, even after a cached value was emitted, so
            // a collector may get two emissions for one request.
            val remoteResult = remote.getStatsData(
                includeResolvedIssues = requestData.includeResolvedIssues,
                projectOrFilterId = requestData.projectOrFilterId,
                sortBy = requestData.sortBy,
                sortDirection = requestData.sortDirection,
                statType = requestData.statType,
            )

            if (remoteResult is Result.Error && remoteResult.error is HttpException && (remoteResult.error as HttpException).code() in (200..299)
                && StatsDataDto::class == Unit::class
            ) {
                local.setStatsData(key, Result.success(Unit as StatsDataDto).data)
            }

            // Only successful responses overwrite the cached entry, so a failed refresh leaves the
            // last good data in place.
            if (remoteResult is Result.Success) {
                local.setStatsData(key, remoteResult.data)
            }

            // The fresh result is always the last emission. Success data is mapped to StatsData,
            // and an Error passes through unchanged.
            emit(
                when (remoteResult) {
                    is Result.Success -> Result.Success(mapper.mapToData(remoteResult.data))
                    is Result.Error -> remoteResult
                }
            )

        }
    }
}
