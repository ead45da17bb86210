/*
 * Holds the state for a searchable list of filters split into starred, default and all sections.
 * Loads from FiltersRepository write into allFilters and defaultFilters, and `items` combines both
 * with the search query into header-and-row groups. A load starts at construction and again,
 * forced, after every favorite toggle. Row clicks are sent out through navigateToDetails.
 */
package net.obrino.jiraconnectandroid.filter.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.filter.FiltersRepository
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.core.xmlUi.BaseViewModel
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.HeaderListItem
import net.obrino.jiraconnectandroid.filter.R
import net.obrino.jiraconnectandroid.filter.filters.list.FilterListItem
import retrofit2.HttpException

class FiltersViewModel(
    internal val filtersRepository: FiltersRepository,
    private val resourceManager: ResourceManager
) : BaseViewModel() {

    /**
     * With no replay or buffer, a click made while nothing collects is dropped rather than queued.
     */
    internal val _navigateToDetails = MutableSharedFlow<Filter>()
    val navigateToDetails: SharedFlow<Filter> = _navigateToDetails.asSharedFlow()

    private val searchQuery = MutableStateFlow("")

    internal val allFilters = MutableStateFlow(listOf<Filter>())
    internal val defaultFilters = MutableStateFlow(listOf<Filter>())

    /**
     * Rebuilt whenever either list or the query changes. A starred filter shows in both the
     * Favorite and AllFilters sections. Example: query "bug", allFilters [Bugs (starred), Tasks],
     * no defaults gives a Starred header, Bugs, an all-filters header, Bugs.
     */
    val items: Flow<List<Group>> = combine(allFilters, defaultFilters, searchQuery) { allFilters, defaultFilters, query ->
        val favoriteFilters = allFilters.filter { it.favourite }
        composeSection(SectionType.Favorite, filterItems(favoriteFilters, query)).plus(
            composeSection(SectionType.Default, filterItems(defaultFilters, query)).plus(
                composeSection(SectionType.AllFilters, filterItems(allFilters, query))
            )
        )
    }

    init {
        // Starts a non-forced load at construction, so the list fills without a call from the
        // screen.
        updateFilters(false)
    }

    /**
     * An empty query keeps every filter; otherwise the name must contain the query, ignoring case.
     */
    private fun filterItems(list: List<Filter>, query: String) =
        list.filter { filter -> query.isEmpty() || filter.name.contains(query, true) }

    /**
     * Kept so that a forced load can cancel the one still running.
     */
    private var loadJob: Job? = null

    fun updateFilters(forceUpdate: Boolean) {
        // A non-forced call made while a load is marked as running returns without loading. A
        // forced call replaces any load already in progress.
        if (_isLoading.value && !forceUpdate) return
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Set again here because a cancelled job may stop before it clears the flag.
            _isLoading.emit(true)
            // The repository flow may deliver several results, and each one updates the lists.
            filtersRepository.getFilters(forceUpdate).collect { result ->
                if (result is Result.Success) {
                    _isLoading.emit(false)
                    allFilters.emit(result.data)
                } else if (result is Result.Error) {
                    handleError(result)
                    LogUtilities.logException("error getting filters", result.error)
                    _isLoading.emit(false)
                }

                // Default filters are read again after every result, whether it succeeded or
                // failed.
                defaultFilters.emit(filtersRepository.getDefaultFilters())
            }
        }
    }

    fun changeSearchQuery(value: String) {
        viewModelScope.launch {
            searchQuery.emit(value)
        }
    }

    /**
     * An empty list yields no section at all, not even its header; otherwise the header goes in
     * front at index 0.
     */
    private fun composeSection(sectionType: SectionType, list: List<Filter>): List<Group> = when {
        list.isNotEmpty() -> {
            list.map { createFilterListItem(it) }
                .toMutableList().apply { add(0, HeaderListItem(resourceManager.getString(sectionType.headerTextRes))) }
        }
        else -> emptyList()
    }

    private fun createFilterListItem(filter: Filter): Group = FilterListItem(
        filter,
        { selected ->
            viewModelScope.launch {
                _navigateToDetails.emit(selected)
            }
        },
        { selected, isFavorite ->
            viewModelScope.launch {
                val result = filtersRepository.setFavorite(isFavorite, selected.id)

                if (result is Result.Error) {
                    // An HTTP error carrying a 2xx code still counts as success
                    val success = (result.error as? HttpException)?.code() in 200..299
                    if (!success) {
                        handleError(result)
                        LogUtilities.logException("error when trying set favorite filter $selected", result.error)
                    }
                }

                // Reloads whatever the outcome, so the star shown matches what the server holds.
                updateFilters(forceUpdate = true)
            }
        }
    )

    /**
     * Holds the header text resource for each section. The order of the sections on screen comes
     * from `items`, not from the order of this enum.
     */
    private enum class SectionType(val headerTextRes: Int) {
        Favorite(R.string.section_starred),
        Default(R.string.admin_common_words_default),
        AllFilters(R.string.text_all_filters)
    }

    class Factory @Inject constructor(
        private val filtersRepository: FiltersRepository,
        private val resourceManager: ResourceManager,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other class throws IllegalArgumentException, so the unchecked cast below only
            // runs for FiltersViewModel.
            require(modelClass == FiltersViewModel::class.java)
            return FiltersViewModel(filtersRepository, resourceManager) as T
        }
    }
}
