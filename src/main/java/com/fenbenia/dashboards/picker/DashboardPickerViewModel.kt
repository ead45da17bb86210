/*
 * Builds the dashboard picker screen from two repository sources, all dashboards and the starred
 * dashboard ids, and exposes a sectioned, search-filtered list as Compose state. start combines
 * both repository flows and stores their latest results in private state, and each emission then
 * calls update. update rebuilds items from those stored lists plus the current search query, and
 * changeSearchQuery and onFavoriteChanged also route through it. Repository errors become a
 * message in State.error, except HTTP errors that carry a 2xx code.
 */
package com.fenbenia.dashboards.picker

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.getHttpErrorMessage
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardsFavoriteData
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import com.fenbenia.dashboards.R
import retrofit2.HttpException

class DashboardPickerViewModel(
    private val dashboardsRepository: DashboardsRepository,
    private val resourceManager: ResourceManager
) : ViewModel() {

    /**
     * Dashboards from the latest combined emission. Their isFavourite values are replaced in
     * update from favoriteData.
     */
    private var _allDashboards by mutableStateOf(emptyList<DashboardData>())

    /**
     * Null when the favorites result was not a success, which leaves every dashboard unstarred.
     */
    private var favoriteData by mutableStateOf<DashboardsFavoriteData?>(null)

    var state by mutableStateOf(State())

    init {
        // Runs before any load, so the first items list holds only the all-dashboards header.
        update()
    }

    private fun update() {
        val screenItems = mutableListOf<ScreenItem>()

        // isFavourite becomes null, not false, when favoriteData or its starred list is null; the
        // filters below compare against true, so null counts as not starred.
        val dashboards = _allDashboards.map {
            return@map it.copy(
                isFavourite = favoriteData?.starred?.let { starredList ->
                    starredList.contains(it.id)
                }
            )
        }.sortedBy {
            it.name
        }

        // An empty query matches every name. A query of "ops" matches "DevOps Board" because case
        // is ignored.
        val favorites = dashboards.filter {
            it.name.contains(state.searchQuery, ignoreCase = true) && it.isFavourite == true
        }

        val others = dashboards.filter {
            it.name.contains(state.searchQuery, ignoreCase = true) && it.isFavourite != true
        }

        // The starred header appears only when at least one starred dashboard matches. The
        // all-dashboards header is added even when others is empty.
        if (favorites.isNotEmpty()) {
            screenItems.add(ScreenItem.DashboardHeader(resourceManager.getString(R.string.starred)))
        }

        screenItems.addAll(favorites.map { ScreenItem.Dashboard(it) })

        screenItems.add(ScreenItem.DashboardHeader(resourceManager.getString(R.string.all_dashboards)))

        screenItems.addAll(others.map { ScreenItem.Dashboard(it) })

        state = state.copy(items = screenItems.toImmutableList())
    }

    fun start(forceUpdate: Boolean = false) {
        viewModelScope.launch {
            state = state.copy(isLoading = true)

            val dashboardsFlow = dashboardsRepository.getDashboards(forceUpdate)
            val favoriteDashboardsFlow = dashboardsRepository.getFavoriteDashboards(forceUpdate)
            // combine emits once both flows have emitted, and then again whenever either one
            // emits, using the latest value from each.
            dashboardsFlow.combine(favoriteDashboardsFlow) { dashboardsResult, favoriteDashboardsResult ->
                if (dashboardsResult is Result.Error) {
                    // An HTTP error carrying a 2xx code is not reported
                    val code = (dashboardsResult.error as? HttpException)?.code()
                    // A code of 204 is suppressed. An error that is not an HttpException gives a
                    // null code and is reported.
                    if (code == null || code !in 200..299) {
                        state = state.copy(error = dashboardsResult.error?.getHttpErrorMessage())
                    }
                }
                state = state.copy(isLoading = false)

                favoriteData =
                    if (favoriteDashboardsResult is Result.Success) favoriteDashboardsResult.data else null
                val dashboards = if (dashboardsResult is Result.Success) dashboardsResult.data else null
                // A failed dashboards result clears the list instead of keeping the previous one.
                _allDashboards = dashboards ?: emptyList()
            }.collect {
                // Runs after the combine lambda has stored both fields, so update sees the new
                // pair.
                update()
            }
        }
    }

    fun changeSearchQuery(newText: String) {
        state = state.copy(searchQuery = newText)
        update()
    }

    fun onFavoriteChanged(dashboard: DashboardData, selected: Boolean) {
        // Both flags are set before the coroutine starts, so the UI shows the busy state at once.
        state = state.copy(isLoading = true, isFavoriteUpdating = true)

        viewModelScope.launch {
            val result = dashboardsRepository.setDashboardFavorite(dashboard.id, selected)
            if (result is Result.Error) {
                // An HTTP error carrying a 2xx code is not reported
                val code = (result.error as? HttpException)?.code()
                if (code == null || code !in 200..299) {
                    state = state.copy(error = result.error?.getHttpErrorMessage())
                }
            }

            // Favorites are refetched with a forced update whether or not setting the favorite
            // succeeded. The busy flags are cleared on every emission.
            dashboardsRepository.getFavoriteDashboards(true).collect {
                favoriteData = if (it is Result.Success) it.data else null

                update()

                state = state.copy(isLoading = false, isFavoriteUpdating = false)
            }
        }
    }

    data class State(
        val items: ImmutableList<ScreenItem> = persistentListOf(),
        val isLoading: Boolean = false,
        val isFavoriteUpdating: Boolean = false,
        val error: String? = null,
        val searchQuery: String = ""
    )

    sealed class ScreenItem {
        data class DashboardHeader(val value: String) : ScreenItem()
        data class Dashboard(val dashboard: DashboardData) : ScreenItem()
    }

    class Factory @Inject constructor(
        private val dashboardsRepository: DashboardsRepository,
        private val resourceManager: ResourceManager
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this exact class is accepted. Any other class fails the require check with an
            // IllegalArgumentException.
            require(modelClass == DashboardPickerViewModel::class.java)
            return DashboardPickerViewModel(dashboardsRepository, resourceManager) as T
        }
    }
}
