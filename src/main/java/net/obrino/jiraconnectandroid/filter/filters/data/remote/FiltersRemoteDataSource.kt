/*
 * Fetches and updates filters through FiltersApi, wrapping each request in runApiCall from
 * BaseRemoteDataSource and returning a Result. Cloud and server Jira instances use different
 * endpoints. List fetching is split into separate methods that callers choose between, while the
 * favourite calls pick their endpoint themselves from network.isCloud().
 */
package net.obrino.jiraconnectandroid.filter.filters.data.remote

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.filter.filters.data.remote.api.FilterDto
import net.obrino.jiraconnectandroid.filter.filters.data.remote.api.FiltersApi

class FiltersRemoteDataSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<FiltersApi>(network, dispatcher) {
    override val apiClazz: Class<FiltersApi> = FiltersApi::class.java

    /**
     * The cloud response wraps the filters in an object, so a success is rebuilt with only its
     * values list, while an error passes through unchanged.
     */
    suspend fun getCloudFilters(): Result<List<FilterDto>> = runApiCall {
        when (val result = api.getCloudFilters().mapToResult()) {
            is Result.Success -> Result.Success(result.data.values)
            is Result.Error -> result
        }
    }

    suspend fun getServerFilters(): Result<List<FilterDto>> = runApiCall {
        api.getServerFilters().mapToResult()
    }

    suspend fun getJiraConnectFilters(): Result<List<FilterDto>> = runApiCall {
        api.getJiraConnectFilters().mapToResult()
    }

    /**
     * A non-cloud connection uses the server endpoint, and deleteFavorite below follows the same
     * branch.
     */
    suspend fun setFavorite(id: String): Result<Unit> = runApiCall {
        if (!network.isCloud()) {
            api.setFavoriteServer(id).mapToResult()
        } else {
            api.setFavoriteCloud(id).mapToResult()
        }
    }

    suspend fun deleteFavorite(id: String): Result<Unit> = runApiCall {
        if (!network.isCloud()) {
            api.deleteFavoriteServer(id).mapToResult()
        } else {
            api.deleteFavoriteCloud(id).mapToResult()
        }
    }

    suspend fun getFilter(id: String): Result<FilterDto> = runApiCall { api.getFilter(id) }.mapToResult()
}
