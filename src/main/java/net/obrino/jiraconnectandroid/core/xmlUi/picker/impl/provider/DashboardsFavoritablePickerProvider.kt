/*
 * Supplies a picker with dashboard rows, split into a starred section and an all-dashboards
 * section and filtered by the search query. `update` loads the favorite ids first and then the
 * dashboards, pushing each into its own state flow. `all` merges the two flows, so each
 * dashboard's `isFavourite` reflects whether its id is among the favorites. `getGroups` runs a
 * load, then rebuilds both sections whenever the query or merged list changes. Toggling a star
 * writes through the repository and reloads only the favorites, which re-emits `all` without
 * refetching dashboards.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider

import com.xwray.groupie.Group

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardsFavoriteData
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.FavoritableListItem
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.HeaderListItem

import retrofit2.HttpException

class DashboardsFavoritablePickerProvider @Inject constructor(
    private val dashboardsRepository: DashboardsRepository,
    private val resourceManager: ResourceManager,
) : Provider<DashboardData>() {

    /**
     * Latest dashboards list; it starts empty so `all` can emit before any load finishes.
     */
    private val _itemsFlow = MutableStateFlow<List<DashboardData>>(emptyList())
    /**
     * Ids of starred dashboards; a null `starred` list from the repository is stored as empty.
     */
    private val favoriteData = MutableStateFlow(listOf<String>())

    /**
     * Rebuilt whenever either flow changes. For example, favorites ["10"] with dashboard ids "10"
     * and "11" marks only "10" as favourite, on copies of the items.
     */
    private val all = combine(favoriteData, _itemsFlow){ favorites, all ->
        all.map {
            it.copy(isFavourite = favorites.contains(it.id))
        }
    }
     override suspend fun update(force: Boolean) {
        // `collect` suspends until the favorites flow completes, so dashboards are fetched only
        // after that.
        updateFavoriteItems(force)
        dashboardsRepository.getDashboards(force).collect {
            if(it is Result.Error){
                val statusCode = (it.error as? HttpException)?.code()
                // an error with a 2xx status only counts as success when no payload is expected
                if(statusCode != null && statusCode in 200..299 && List::class == Unit::class) {
                    val fakeSuccess = Result.success(Unit as List<DashboardData>)
                    _itemsFlow.emit(fakeSuccess.data)
                }
            }
            // Only successful results replace the list; other results keep the previous one.
            if(it is Result.Success) {
                _itemsFlow.emit(it.data)
            }
        }
    }

    private suspend fun updateFavoriteItems(force: Boolean){
        dashboardsRepository.getFavoriteDashboards(force).collect {
            if(it is Result.Error){
                val statusCode = (it.error as? HttpException)?.code()
                // an error with a 2xx status only counts as success when no payload is expected
                if(statusCode != null && statusCode in 200..299 && DashboardsFavoriteData::class == Unit::class) {
                    val fakeSuccess = Result.success(Unit as DashboardsFavoriteData)
                    favoriteData.emit(fakeSuccess.data.starred ?: emptyList())
                }
            }
            // Only successful results replace the favorite ids.
            if(it is Result.Success) {
                favoriteData.emit(it.data.starred ?: emptyList())
            }           
        }
    }

    override suspend fun getGroups(): Flow<List<Group>> {
         // The load is awaited before the combined flow is returned.
         update()
         return combine(
            searchQuery,
            all
        ) { searchTerm, all ->

            val starredItems = all.filter { it.isFavourite == true }
            // A null `isFavourite` counts as not starred, so each dashboard lands in exactly one
            // section.
            val otherItems = all.filter { it.isFavourite != true }

            // The starred groups come first in the returned list, ahead of the other dashboards.
            val starredItemsGroups = composeSection(SectionType.Starred, filterItems(starredItems, searchTerm))
            val allDashboardsGroups = composeSection(SectionType.AllDashboards, filterItems(otherItems, searchTerm))

            return@combine starredItemsGroups + allDashboardsGroups
        }
    }

    private fun filterItems(items: List<DashboardData>, searchTerm: String): List<DashboardData> {
        // An empty search keeps every item; otherwise the match is a case-insensitive substring on
        // the name, e.g. "ops" matches "DevOps Board".
        return items.filter { searchTerm.isEmpty() || it.name.contains(searchTerm, true) }
    }

    private suspend fun composeSection(sectionType: SectionType, items: List<DashboardData>): List<Group> {
        return when {
            // An empty section gets no header either, so a search with no starred matches hides
            // the Starred heading.
            items.isEmpty() -> listOf()
            else -> items.map { convertToGroup(item = it, it.isFavourite == true) }.toMutableList()
                .apply {
                    // The header is put at index 0, above the section's rows.
                    add(0, HeaderListItem(resourceManager.getString(sectionType.headerTextRes)))
                }
        }
    }

    /**
     * Uses the same case-insensitive name match as `filterItems`.
     */
    override fun isItemValid(query: String, it: DashboardData): Boolean {
        return it.name.contains(query, true)
    }

    /**
     * `selected` drives the star state of the row.
     */
    override suspend fun convertToGroup(item: DashboardData, selected: Boolean): Group {
        return FavoritableListItem(
            item = item,
            header = item.name,
            isFavorite = selected,
            onClick = { element ->
                onSelectionChanged(element, true)
            },
            onFavoriteChange = { dashboardsData, isFavoriteRequested ->
                pickerScope.launch {
                    dashboardsRepository.setDashboardFavorite(dashboardsData.id, isFavoriteRequested)
                    // Reloads the favorites with force so the row moves to the matching section.
                    updateFavoriteItems(true)
                    //TODO ERROR Handling
                }
            }
        )
    }

    /**
     * Ties each section to the string resource used for its header.
     */
    enum class SectionType(val headerTextRes: Int) {
        Starred(R.string.starred),
        AllDashboards(R.string.all_dashboards)
    }
}
