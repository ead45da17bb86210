/*
 * Fetches and updates dashboards through DashboardsApi. Every method wraps one API call in
 * runApiCall and converts the outcome with mapToResult, so callers receive a Result rather than a
 * raw response. The network builder and dispatcher go to BaseRemoteDataSource, which supplies
 * runApiCall and api.
 */
package com.fenbenia.dashboards.common.repository.remote

import com.fenbenia.dashboards.common.repository.remote.api.CreateDashboardBody
import com.fenbenia.dashboards.common.repository.remote.api.DashboardConfigDto
import com.fenbenia.dashboards.common.repository.remote.api.DashboardDetailsDto
import com.fenbenia.dashboards.common.repository.remote.api.DashboardResponse
import com.fenbenia.dashboards.common.repository.remote.api.DashboardsApi
import com.fenbenia.dashboards.common.repository.remote.api.DashboardsFavoriteResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource

class DashboardsRemoteSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<DashboardsApi>(network, dispatcher) {

    override val apiClazz: Class<DashboardsApi> = DashboardsApi::class.java

    /**
     * With the defaults, one call asks for up to 1000 dashboards starting at index 0. Callers that
     * need more must pass a later startAt.
     */
    suspend fun getDashboards(startAt: Int = 0, maxResults: Int = 1000): Result<DashboardResponse> =
        runApiCall { api.getDashboards(startAt, maxResults) }.mapToResult()

    suspend fun getFavoriteDashboards(): Result<DashboardsFavoriteResponse> =
        runApiCall { api.getFavoriteDashboards() }.mapToResult()

    /**
     * The body has the same type that getFavoriteDashboards returns, so a fetched favorites list
     * can be edited and sent back.
     */
    suspend fun setDashboardFavoriteItems(body: DashboardsFavoriteResponse): Result<Unit> =
        runApiCall { api.setFavoriteDashboards(body) }.mapToResult()

    suspend fun getDashboardConfig(): Result<List<DashboardConfigDto>> =
        runApiCall { api.getDashboardConfig() }.mapToResult()

    suspend fun getDashboardDetails(id: String): Result<DashboardDetailsDto> =
        runApiCall { api.getDashboardDetails(id) }.mapToResult()

    suspend fun createDashboard(name: String, description: String): Result<Unit> {
        // Only the name and description come from the caller; both list arguments are sent empty.
        val body = CreateDashboardBody(
            name,
            description,
            listOf(),
            listOf()
        )
        // The Result carries only success or failure, with no created dashboard returned.
        return runApiCall { api.createDashboard(body) }.mapToResult()
    }

}
