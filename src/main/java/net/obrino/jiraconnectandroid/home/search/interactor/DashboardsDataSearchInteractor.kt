/*
 * Keeps the dashboards loaded from the repository in a state flow and exposes a derived flow that
 * re-filters them on every list or query change. The repository emits Result wrappers, and a
 * Result.Success replaces the stored list. start must be collected in a coroutine before
 * dashboards sees any data, and combineSection builds the header-plus-rows section from a filtered
 * list.
 */
package net.obrino.jiraconnectandroid.home.search.interactor

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.HeaderListItem
import net.obrino.jiraconnectandroid.home.search.list.DashboardListItem
import retrofit2.HttpException

class DashboardsDataSearchInteractor @Inject constructor(
    private val dashboardsRepository: DashboardsRepository
) {

    private val searchQuery = MutableStateFlow("")
    private val _dashboards = MutableStateFlow<List<DashboardData>>(emptyList())
    /**
     * Keeps at most ten dashboards whose name contains the query ignoring case; an empty query
     * keeps the first ten in repository order.
     */
    val dashboards: Flow<List<DashboardData>> = combine(_dashboards, searchQuery) { dashboards, query ->
        dashboards.filter { query.isEmpty() || it.name.contains(query, true) }.take(10)
    }

    suspend fun start() {
        // Runs until the repository flow completes or the calling coroutine is cancelled, so
        // launch it separately from setQuery callers.
        dashboardsRepository.getDashboards().collect {
            // An HTTP error carrying a 2xx status only counts as success for Unit results
            if (it is Result.Error && (it.error as? HttpException)?.code() in (200..299) && List::class == Unit::class) {
                _dashboards.value = Result.success(Unit as List<DashboardData>).data
            }
            // Replacing the stored list makes the combined flow recompute with whatever query is
            // current.
            if (it is Result.Success) {
                _dashboards.value = it.data
            }
        }
    }

    /**
     * Setting the same query twice in a row does not re-run the filter, because a StateFlow
     * ignores an equal value.
     */
    suspend fun setQuery(query: String) {
        searchQuery.emit(query)
    }

    /**
     * Returns nothing for an empty list; otherwise the header is inserted at index 0 ahead of one
     * DashboardListItem per entry.
     */
    fun combineSection(
        list: List<DashboardData>,
        headerText: String,
        onClickAction: (DashboardData) -> Unit
    ): List<Group> = if (list.isEmpty()) {
        emptyList()
    } else
        list.map {
            DashboardListItem(it, onClickAction)
        }.addItem(HeaderListItem(headerText), 0)

}
