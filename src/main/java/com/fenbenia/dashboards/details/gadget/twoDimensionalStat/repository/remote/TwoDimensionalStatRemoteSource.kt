/*
 * Fetches statistic data from the server. apiClazz tells BaseRemoteDataSource which API interface
 * to use, and the inherited api and runApiCall carry out the request. The one fetch method passes
 * its six string arguments unchanged, in the same order, to the API call. mapToResult then turns
 * the call's outcome into a Result for the caller.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote

import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.api.TwoDimensionalStatApi
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.api.TwoDimensionalStatDataDto
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource

class TwoDimensionalStatRemoteSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : BaseRemoteDataSource<TwoDimensionalStatApi>(network, dispatcher) {
    override val apiClazz = TwoDimensionalStatApi::class.java

    /**
     * No value is parsed or checked here. The caller must format numbers itself, for example
     * numberToShow as "10".
     */
    suspend fun getTwoDimensionalStatData(
        filterId: String,
        xStatType: String,
        yStatType: String,
        sortDirection: String,
        sortBy: String,
        numberToShow: String
    ): Result<TwoDimensionalStatDataDto> {
        return runApiCall {
            api.getTwoDimensionalStatData(
                filterId,
                xStatType,
                yStatType,
                sortDirection,
                sortBy,
                numberToShow,
            )
        }.mapToResult()
    }
}
