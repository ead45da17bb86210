/*
 * Loads two-dimensional statistics data for a gadget as a cache-then-network flow, keyed by the
 * request parameters. If a cached DTO exists and forceUpdate is off, it is emitted first. The
 * remote source is then called, and a successful response overwrites the cache. The remote result
 * is emitted after the mapper turns it into TwoDimensionalStatData, the same type it produces for
 * cached entries.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository

import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.TwoDimensionalStatData
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.local.TwoDimensionalStatLocalDataSource
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.TwoDimensionalStatDataMapper
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.TwoDimensionalStatRemoteSource
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.api.TwoDimensionalStatDataDto
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.network.utils.map
import retrofit2.HttpException

class TwoDimensionalStatRepository @Inject constructor(
    private val remote: TwoDimensionalStatRemoteSource,
    private val local: TwoDimensionalStatLocalDataSource,
    private val mapper: TwoDimensionalStatDataMapper,
) {

    suspend fun getTwoDimensionalStatData(
        requestData: TwoDimensionalStatRequestData,
        forceUpdate: Boolean = false,
    ): Flow<Result<TwoDimensionalStatData>> {
        // The cache key joins all six parameters with underscores. For example, filterId 10,
        // assignees, statuses, asc, natural and 5 give 10_assignees_statuses_asc_natural_5, and a
        // null field appears as the text null.
        val id = "${requestData.filterId}_${requestData.xStatType}_${requestData.yStatType}_${requestData.sortDirection}_${requestData.sortBy}_${requestData.numberToShow}"
        return flow {
            val cacheData = local.getTwoDimensionalStatData(id)
            // With forceUpdate the cache is still read but not emitted, so collectors see only the
            // remote result.
            if (cacheData != null && !forceUpdate) {
                emit(Result.success(mapper.mapToData(cacheData), true))
            }

            // Nulls are sent as empty strings here, unlike in the cache key above.
            val result = remote.getTwoDimensionalStatData(
                filterId = requestData.filterId.orEmpty(), xStatType = requestData.xStatType.orEmpty(), yStatType = requestData.yStatType.orEmpty(),
                sortDirection = requestData.sortDirection.orEmpty(), sortBy = requestData.sortBy.orEmpty(),
                numberToShow = requestData.numberToShow.orEmpty()
            )

            result.apply {
                // A 2xx reported as an error counts as success only when the payload type is Unit
                if (this is Result.Error && (this.error as? HttpException)?.code() in 200..299 &&
                    TwoDimensionalStatDataDto::class.java.equals(Unit::class.java)
                ) {
                    Result.success(Unit as TwoDimensionalStatDataDto).apply {
                        local.setTwoDimensionalStatData(id, this.data)
                    }
                }
            }
            result.apply {
                // Only a Success refreshes the cache; an error leaves any earlier entry in place.
                if (this is Result.Success) {
                    local.setTwoDimensionalStatData(id, this.data)
                }
            }

            emit(result.map { mapper.mapToData(it) })
        }
    }
}
