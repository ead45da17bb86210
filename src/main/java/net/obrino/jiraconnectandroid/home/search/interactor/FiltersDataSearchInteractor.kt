/*
 * Holds the full filter list from the repository and the search text in two state flows, and
 * combines them so a change to either re-emits a filtered list of at most 10 entries. start()
 * fills the list and must be running for filters to show data; until then filters emits an empty
 * list. setQuery changes the text, and combineSection turns a result list into a header followed
 * by clickable rows for a grouped list.
 */
package net.obrino.jiraconnectandroid.home.search.interactor

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.filter.FiltersRepository
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.HeaderListItem
import net.obrino.jiraconnectandroid.home.search.list.FilterPickerListItem
import retrofit2.HttpException

class FiltersDataSearchInteractor @Inject constructor(
    private val filtersRepository: FiltersRepository
) {

    /**
     * Starts empty, so before any query is set every filter passes the match and only the cap of
     * 10 applies.
     */
    private val searchQuery = MutableStateFlow("")
    private val _filters = MutableStateFlow(listOf<Filter>())
    // At most 10 filters whose name matches the query
    val filters: Flow<List<Filter>> = combine(_filters, searchQuery) { list, query ->
        list
            .filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) }
            .take(10)
    }

    /**
     * Suspends for as long as the repository flow keeps emitting, and each Success result replaces
     * the whole list rather than adding to it.
     */
    suspend fun start() {
        filtersRepository.getFilters().collect{ result ->
            if (result is Result.Error) {
                // A 2xx HTTP error only counts as success when the payload type is Unit
                val code = (result.error as? HttpException)?.code()
                if (code != null && code in 200..299 && List::class.java == Unit::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    val success = Result.success(Unit as List<Filter>)
                    _filters.value = success.data
                }
            }
            if (result is Result.Success) {
                _filters.value = result.data
            }
        }
    }

    /**
     * A state flow does not re-emit a value equal to the current one, so setting the same query
     * again starts no new filter pass.
     */
    suspend fun setQuery(query: String) {
        searchQuery.emit(query)
    }

    fun combineSection(
        filters: List<Filter>,
        headerText: String,
        onClickAction: (Filter) -> Unit
    ): List<Group> {
        // An empty list also drops the header, so the whole section vanishes.
        if (filters.isEmpty()) {
            return emptyList()
        } else {
            val dataSection = filters.map { FilterPickerListItem(it, onClickAction) }
            // The header goes in at index 0; for example, 3 filters give 4 groups, the header and
            // then the three rows.
            return dataSection.addItem(HeaderListItem(headerText), 0)
        }
    }
}
