/*
 * Serves dashboards, favorites, config and per-dashboard details by pairing a local cache with
 * remote calls, and the mapper turns stored and received DTOs into the app's data types. The
 * Flow-returning reads can first emit a cached copy, passed to Result.success with a second
 * argument of true. They then ask the server, store a successful reply and emit the mapped
 * outcome. The full dashboard list is fetched page by page in fetchDashboardsAndSaveLocally, which
 * getDashboards also calls when the cache is missing, expired or bypassed. Favorite changes are
 * built from the cached starred list and sent only to the server.
 */
package com.fenbenia.dashboards.common.repository

import com.fenbenia.dashboards.common.repository.local.DashboardsLocalDto
import com.fenbenia.dashboards.common.repository.local.DashboardsLocalSource
import com.fenbenia.dashboards.common.repository.remote.DashboardsRemoteSource
import com.fenbenia.dashboards.common.repository.remote.api.DashboardDto
import com.fenbenia.dashboards.common.repository.remote.api.DashboardResponse
import com.fenbenia.dashboards.common.repository.remote.api.DashboardsFavoriteResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.network.utils.map
import net.obrino.jiraconnectandroid.core.removeItem
import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardConfigData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardDetailsData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardsFavoriteData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import retrofit2.HttpException

class DashboardsRepositoryImpl
@Inject constructor(
        private val local: DashboardsLocalSource,
        private val remote: DashboardsRemoteSource,
        private val mapper: DashboardsDataMapper)
                                                 : DashboardsRepository
{
    override suspend fun getDashboards(forceUpdate: Boolean): Flow<Result<List<DashboardData>>> = flow {

        val cachedDashboards = local.getData()

        // A fresh cache is the only emission unless forceUpdate is set, and the flow then ends
        // without any network call.
        if (cachedDashboards != null && !forceUpdate && !cachedDashboards.isExpired()) {
            LogUtilities.log("GET_DASHBOARDS Returns data from cache")
            emit(Result.success(mapToData(cachedDashboards.dashboards), true))
            return@flow
        }

        // An expired cache is still shown at once, so collectors get two emissions: the stale
        // list, then the fetch result. With forceUpdate and an unexpired cache, nothing cached is
        // emitted.
        if (cachedDashboards != null && cachedDashboards.isExpired()) {
            emit(Result.success(mapToData(cachedDashboards.dashboards), true))
        }

        // Refreshes the local cache and emits the fetched result
        emit(fetchDashboardsAndSaveLocally())
    }

    override suspend fun fetchDashboardsAndSaveLocally(): Result<List<DashboardData>> {
        LogUtilities.log("GET_DASHBOARDS Started requests sequence.")

        // Holds the timestamp stored with the cache. It is reset after each page that arrives, so
        // it ends as the time of the last processed page.
        var requestTime = System.currentTimeMillis()

        val fetched = ArrayList<DashboardDto>()
        // Pages hold 400 items, so startAt advances by 400 per page.
        val maxResults = 400
        var startAt = 0
        var page = 0
        var totalItems = 0

        LogUtilities.log("GET_DASHBOARDS Request data startAt=$startAt, page= $page, maxResults=${maxResults}")
        var lastRequest: Result<DashboardResponse?> =
                remote.getDashboards(startAt, maxResults)

        while (true) {
            // A failed request, or a successful one with null data, ends the loop and leaves
            // lastRequest as that result.
            val data = if (lastRequest is Result.Success) lastRequest.data else null
            if (data == null) {
                LogUtilities.log("GET_DASHBOARDS Error received ${lastRequest}")
                break
            }

            fetched.addAll(data.dashboards)
            totalItems = data.total
            page++
            startAt = maxResults * page
            requestTime = System.currentTimeMillis()

            // Requests continue while page is at most total / 400 in integer division. For a total
            // of 900, 900 / 400 = 2, so pages at startAt 400 and 800 are requested. After the
            // third page, page is 3 and the loop stops.
            if (page <= data.total / maxResults) {
                LogUtilities.log("GET_DASHBOARDS Request data startAt=$startAt, page= $page, maxResults=${maxResults}")
                lastRequest = remote.getDashboards(startAt, maxResults)
                continue
            }
            break
        }

        LogUtilities.log("GET_DASHBOARDS Finished. totalItems:${totalItems}, successfully fetched: ${fetched.size}")

        return when {
            // Anything other than Result.Error, including a success with null data, caches and
            // returns the pages gathered so far. An error on any page discards the earlier pages,
            // returns that error and leaves the cache unchanged.
            lastRequest is Result.Success || lastRequest !is Result.Error -> {
                local.setData(
                        DashboardsLocalDto(fetched, timestamp = requestTime)
                             )
                Result.success(mapToData(fetched))
            }
            else                                                          -> lastRequest
        }
    }

    override suspend fun createDashboard(name: String, description: String): Result<Unit> {
        return remote.createDashboard(name, description)
    }

    override fun getFavoriteDashboards(force: Boolean): Flow<Result<DashboardsFavoriteData>> = flow {

        val local = local.getFavoritesData()

        // With force set, cached favorites are not emitted, but the remote request still runs.
        if (local != null && !force) {
            emit(Result.success(mapper.mapToData(local), true))
        }

        // Any error other than an HTTP 2xx one is replaced by an empty favorites response
        val response = remote.getFavoriteDashboards()
        val request = response.run {
            if (this is Result.Error && (error as? HttpException)?.code() !in 200..299) {
                Result.success(DashboardsFavoriteResponse(null, null))
            }
            else {
                this
            }
        }

        // Only a response actually received is stored; the empty fallback leaves cached favorites
        // as they are.
        response.success { dto ->
            this@DashboardsRepositoryImpl.local.setFavoritesData(dto)
        }

        // Emits the mapped remote result, or the mapped empty response when the error was
        // replaced.
        emit(request.map { mapper.mapToData(it) })
    }

    override suspend fun setDashboardFavorite(
            item: String,
            favorite: Boolean): Result<Unit>
    {
        // Builds the new starred list from the cached favorites. With no cache it starts empty and
        // order defaults to 1.
        val local = local.getFavoritesData()
        var list = local?.starred ?: emptyList()
        list = if (favorite) list.addItem(item) else list.removeItem(item)

        val dto = DashboardsFavoriteResponse(list, local?.order ?: 1)

        // Only the server is updated here. The local favorites cache keeps its old list until
        // getFavoriteDashboards stores a fresh response.
        return remote.setDashboardFavoriteItems(dto)
    }

    override suspend fun getDashboardConfig(): Flow<Result<List<DashboardConfigData>>> = flow {

        val local = local.getConfigData()

        // Cached config is emitted whenever present, with no expiry check, and the server is
        // always asked afterwards.
        if (local != null) {
            emit(Result.success(mapper.mapToData(local), true))
        }

        val request = remote.getDashboardConfig()

        // On failure the cache stays as it was, and the error is emitted after any cached copy.
        request.success { dto ->
            this@DashboardsRepositoryImpl.local.setConfigData(dto)
        }

        emit(request.map { mapper.mapToData(it) })
    }

    override suspend fun getDashboardDetails(id: String): Flow<Result<DashboardDetailsData>> =
            flow {
        // Details are cached per dashboard id, and are read and stored under that same id.
        val local = local.getDashboardsDetailsData(id)

        if (local != null) {
            emit(Result.success(mapper.mapToData(local), true))
        }

        val request = remote.getDashboardDetails(id)

        request.success { dto ->
            this@DashboardsRepositoryImpl.local.setDashboardsDetailsData(id, dto)
        }

        emit(request.map { mapper.mapToData(it) })
    }

    //region Create data for interface
    private fun mapToData(items: List<DashboardDto>): List<DashboardData> = items.map { mapper.mapToData(it) }
    //endregion
}
