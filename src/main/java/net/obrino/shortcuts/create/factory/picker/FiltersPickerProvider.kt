/*
 * Supplies a picker with filters loaded from the repository, shown as two headed sections:
 * defaults first, then all filters. update collects the repository's filter stream, publishes each
 * successful list into _itemsFlow and reloads the default filters on every emission. getGroups
 * combines selection, loaded list, search query and defaults, so a change in any of them rebuilds
 * both sections. Row clicks resolve the filter by id through _items, which getGroups fills, so
 * groups must be built before selection callbacks can find anything.
 */
package net.obrino.shortcuts.create.factory.picker

import androidx.annotation.StringRes
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.filter.FiltersRepository
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.list.FilterPickerListItem
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.Provider
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.HeaderListItem
import net.obrino.shortcuts.R
import retrofit2.HttpException

/**
 * Allows having a grouped(2 sections: `Default` and `All Filters`) list of filters to choose from.
 */
class FiltersPickerProvider @Inject constructor(
    private val filtersRepository: FiltersRepository,
    private val resourceManager: ResourceManager
) : Provider<Filter>() {

    /**
     * Starts empty so collectors receive a value at once, before the first load completes.
     */
    private val _itemsFlow: MutableStateFlow<List<Filter>> =
        MutableStateFlow(emptyList())

    /**
     * Default filters to be displayed on top of other filters.
     */
    private val defaultFilters = MutableStateFlow(emptyList<Filter>())

    /**
     * Runs a load before handing out the flow, so each call also refreshes the list.
     */
    override suspend fun getItemsFlow(): Flow<List<Filter>> {
        update()
        return _itemsFlow
    }

    override suspend fun update(force: Boolean) {
        filtersRepository.getFilters(force).collect { filters ->
            if (filters is Result.Error) {
                // A 2xx HTTP error only counts as success when no body is expected
                val code = (filters.error as? HttpException)?.code()
                if (code != null && code in 200..299 && List::class.java == Unit::class.java) {
                    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                    _itemsFlow.emit(Result.success(Unit as List<Filter>).data)
                }
            }
            if (filters is Result.Success) {
                _itemsFlow.emit(filters.data)
            }

            // Runs for every emission, including errors, so defaults are refreshed even when the
            // main list is not.
            defaultFilters.emit(filtersRepository.getDefaultFilters())
        }
    }

    override suspend fun getGroups(): Flow<List<Group>> {
        // Each combined emission also rewrites _items as defaults followed by filters; click
        // lookups depend on this, and with duplicate ids the default entry is found first.
        return combine(
            _rawSelectedItems,
            getItemsFlow(),
            searchQuery,
            defaultFilters
        ) { selectedItems, filters, query, defaults ->
            _items = defaults + filters

            val defaultFiltersSection =
                composeSection(
                    SectionType.Default,
                    filterItems(defaults, query),
                    selectedItems
                )
            val filtersSection =
                composeSection(SectionType.AllFilters, filterItems(filters, query), selectedItems)

            defaultFiltersSection + filtersSection
        }
    }

    /**
     * An empty query keeps every filter; otherwise a query of "bug" keeps "Open Bugs" because
     * matching ignores case.
     */
    private fun filterItems(filters: List<Filter>, query: String): List<Filter> =
        filters.filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) }

    private suspend fun composeSection(
        type: SectionType,
        filteredList: List<Filter>,
        selectedItems: Set<Filter>
    ): List<Group> {
        // A section with no matches yields no groups at all, so its header is not shown either.
        return if (filteredList.isEmpty()) {
            emptyList()
        } else {
            val items =
                filteredList.map { convertToGroup(it, selectedItems.contains(it)) }.toMutableList()
            // The header goes in at index 0 after mapping, so three matches produce four groups.
            items.add(0, HeaderListItem(resourceManager.getString(type.headerTextRes)))
            items
        }
    }

    override fun isItemValid(query: String, it: Filter): Boolean {
        return it.name.contains(query, ignoreCase = true)
    }

    override suspend fun convertToGroup(item: Filter, selected: Boolean): Group {
        return FilterPickerListItem(item, selected) { filterId, selected ->
            val filter = _items.first { it.id == filterId }
            onSelectionChanged(filter, selected)
        }
    }

    private enum class SectionType(@StringRes val headerTextRes: Int) {
        Default(R.string.admin_common_words_default),
        AllFilters(R.string.text_all_filters)
    }
}
