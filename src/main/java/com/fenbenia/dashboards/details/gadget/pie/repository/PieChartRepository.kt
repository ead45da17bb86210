/*
 * Serves pie chart gadget data as a flow that can emit twice: first a cached copy read by gadget
 * id, then the result fetched with the gadget's user preferences. A successful fetch is written to
 * the cache before it is mapped to PieChartData and emitted, and errors are emitted unchanged.
 */
package com.fenbenia.dashboards.details.gadget.pie.repository

import com.fenbenia.dashboards.details.gadget.pie.PieChartData
import com.fenbenia.dashboards.details.gadget.pie.repository.local.PieChartDataLocalDataSource
import com.fenbenia.dashboards.details.gadget.pie.repository.remote.PieChartDataMapper
import com.fenbenia.dashboards.details.gadget.pie.repository.remote.PieChartDataRemoteSource
import com.fenbenia.dashboards.details.gadget.pie.repository.remote.api.PieChartDataDto
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.UserPrefsFieldData
import retrofit2.HttpException

class PieChartRepository @Inject constructor(
    private val remote: PieChartDataRemoteSource,
    private val local: PieChartDataLocalDataSource,
    private val mapper: PieChartDataMapper
) {
    suspend fun getPieChartData(
        gadgetId: String,
        userPrefs: List<UserPrefsFieldData>?,
        forceUpdate: Boolean = false
    ): Flow<Result<PieChartData>> {
        return flow {
            val localData = local.getPieChartData(gadgetId)
            // A cached value is emitted only when one exists and forceUpdate is false, so a forced
            // refresh skips straight to the network.
            if (localData != null && !forceUpdate) {
                emit(Result.success(mapper.mapToData(localData), true))
            }
            // The fetch runs even after a cache hit, so collectors may see a cached Success
            // followed by a fresh Success or by an Error.
            val remoteResult = remote.getPieChartData(userPrefs)
            if (remoteResult is Result.Error && remoteResult.error is HttpException && ((remoteResult.error as? HttpException)?.code() in 200..299) && PieChartDataDto::class.java == Unit::class.java) {
                local.setPieChartData(gadgetId, Result.success(Unit as PieChartDataDto).data)
            }
            // Storing before the final emit means the next call's first emission already reflects
            // this response.
            if (remoteResult is Result.Success) {
                local.setPieChartData(gadgetId, remoteResult.data)
            }
            // An Error reaches the collector as is; only a Success is mapped to the domain model.
            emit(
                when (remoteResult) {
                    is Result.Error -> remoteResult
                    is Result.Success -> Result.Success(mapper.mapToData(remoteResult.data))
                }
            )
        }
    }
}
