/*
 * Fetches stats gadget data over the network. getStatsData passes its five optional strings to
 * StatsApi inside runApiCall, then mapToResult turns the outcome into a Result of StatsDataDto.
 * The network builder and dispatcher go straight to BaseRemoteDataSource.
 */
package com.fenbenia.dashboards.details.gadget.stat.repository.remote

import com.fenbenia.dashboards.details.gadget.stat.repository.remote.api.StatsApi
import com.fenbenia.dashboards.details.gadget.stat.repository.remote.api.StatsDataDto
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource

class StatsRemoteSource @Inject constructor(
        network: NetworkBuilder,
        @IoDispatcher dispatcher: CoroutineDispatcher
) :
        BaseRemoteDataSource<StatsApi>(network = network, dispatcher = dispatcher) {

    /**
     * Supplies the base class with the StatsApi type it is parameterized on.
     */
    override val apiClazz: Class<StatsApi> = StatsApi::class.java

    suspend fun getStatsData(
            includeResolvedIssues: String?,
            projectOrFilterId: String?,
            sortBy: String?,
            sortDirection: String?,
            statType: String?,
    ): Result<StatsDataDto> = runApiCall {
        // Arguments are positional, so projectOrFilterId lands in the parameter StatsApi calls
        // xStatType, which is sent as the projectOrFilterId query.
        api.getStatsData(
                includeResolvedIssues,
                projectOrFilterId,
                sortBy,
                sortDirection,
                statType)
    }.mapToResult()

}
