/*
 * Drives the project versions screen: the view model loads versions for a project key from
 * ProjectVersionsRepository into state flows, and it exposes them filtered by release type, along
 * with loading, theme and bottom-sheet flags and one-shot navigation events. start must run first,
 * because it stores the key that update, onSelected and onCreateSelected read. items recomputes
 * whenever the loaded list or the type filter changes. Extension helpers classify a VersionData by
 * its flags and convert between DateData and Date using a yyyy-MM-dd form and a dd MMM yyyy
 * display form.
 */
package net.obrino.jiraconnectandroid.project.versions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.removeItem
import net.obrino.jiraconnectandroid.core.repository.project.versions.ProjectVersionsRepository
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.DateData
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionData
import net.obrino.jiraconnectandroid.project.versions.base.data.VersionType

/**
 * Archived is checked first, so a version that is both archived and released counts as Archived.
 */
fun VersionData.getType(): VersionType = when {
    archived -> VersionType.Archived
    released -> VersionType.Released
    else -> VersionType.Unreleased
}


/**
 * Parses iso as yyyy-MM-dd in the device locale; a ParseException is swallowed and yields null.
 */
fun DateData.toDate():Date? {
    var date: Date? = null
    try {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        date = simpleDateFormat.parse(iso)
    } catch (e: ParseException) {
    }
    return date
}

/**
 * For example, "2024-03-05" becomes "05 Mar 2024" in an English locale; the month name follows the
 * device locale, and a parse failure returns null.
 */
fun DateData.format():String? {
    var result: String? = null
    try {
        val simpleDateFormatInput = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val simpleDateFormatOutput = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val date: Date? = simpleDateFormatInput.parse(iso)
        if (null != date) {
            result = simpleDateFormatOutput.format(date)
        }
    } catch (e: ParseException) {
    }
    return result
}

fun Date.formatToData():DateData? {
    var dateData: DateData? = null
    try {
        val simpleDateFormatInput = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val simpleDateFormatOutput = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        // Passes the display form as the first and third arguments and the yyyy-MM-dd form as the
        // second.
        dateData = DateData(
            simpleDateFormatOutput.format(this),
            simpleDateFormatInput.format(this),
            simpleDateFormatOutput.format(this)
        )
    } catch (e: ParseException) {
    }
    return dateData
}

class VersionsViewModel(
    private val repository: ProjectVersionsRepository
) : ViewModel() {

    class Factory @Inject constructor(
        private val repository: ProjectVersionsRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class fails require with IllegalArgumentException.
            require(modelClass == VersionsViewModel::class.java)
            return VersionsViewModel(
                repository
            ) as T
        }
    }

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _darkTheme = MutableStateFlow(false)
    val darkTheme = _darkTheme.asStateFlow()

    private val _items = MutableStateFlow(listOf<VersionData>())
    private val _projectKey = MutableStateFlow<String?>(null)

    private val _isBottomSheetVisible = MutableStateFlow(false)
    val isBottomSheetVisible = _isBottomSheetVisible.asStateFlow()

    private val allFilters = listOf(
        VersionType.Unreleased,
        VersionType.Released,
        VersionType.Archived
    )

    private val unreleasedFilters = listOf(
        VersionType.Unreleased
    )
    /**
     * Starts with all three types, so items shows everything until the first successful load
     * chooses a filter.
     */
    private val _typeFilter = MutableStateFlow(allFilters)
    val typeFilter = _typeFilter.asStateFlow()

    val items = combine(_items, _typeFilter) { items, filters ->
        items.filter { it.getType() in filters }
    }

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit waits
     * for active collectors.
     */
    private val _navigateToDetails = MutableSharedFlow<Details>()
    val navigateToDetails = _navigateToDetails.asSharedFlow()

    private val _navigateToCreate = MutableSharedFlow<CreateData>()
    val navigateToCreate = _navigateToCreate.asSharedFlow()

    /**
     * Cleared after the first result of any kind, so if the first result is an error, no filter is
     * chosen automatically.
     */
    private var isInitialLoading = true

    /**
     * Loads run on Dispatchers.Default, the SupervisorJob stops one failed child from cancelling
     * the others, and onCleared cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var loadJob: Job? = null

    fun start(projectKey: String) {
        // While a load is running, start does nothing; isLoading returns to false only when the
        // repository flow emits a result.
        if (!_isLoading.compareAndSet(false, true)) return

        // The key is stored asynchronously, so it may still be unset when start returns.
        GlobalScope.launch {
            _projectKey.emit(projectKey)
        }

        // Cancels any earlier collection so that only one repository flow writes to _items.
        loadJob?.cancel()
        loadJob = scope.launch {
            repository.getVersions(projectKey).collect { result ->
                when (result) {
                    is Result.Success -> {
                        _items.emit(result.data)
                        // On the first load, show only unreleased versions if there are any
                        if (isInitialLoading) {
                            // For example, data with one unreleased and two released versions
                            // narrows the filter to Unreleased, so one item shows; data with none
                            // keeps all types.
                            if (result.data.any { it.getType() == VersionType.Unreleased }) {
                                _typeFilter.emit(unreleasedFilters)
                            } else {
                                _typeFilter.emit(allFilters)
                            }
                        }
                    }
                    is Result.Error -> Unit
                }

                isInitialLoading = false
                _isLoading.emit(false)
            }
        }
    }

    fun update() {
        GlobalScope.launch {
            // Reloads with the stored key and does nothing before one exists; because it goes
            // through start, it is ignored while a load runs.
            _projectKey.value?.let { start(it) }
        }
    }

    fun toggleDarkMode() {
        GlobalScope.launch {
            _darkTheme.update { !it }
        }
    }

    fun showFilterDialog() {
        GlobalScope.launch {
            _isBottomSheetVisible.emit(true)
        }
    }

    fun hideFilterDialog() {
        GlobalScope.launch {
            _isBottomSheetVisible.emit(false)
        }
    }

    fun changeFilterSelection(it: VersionType) {
        GlobalScope.launch {
            // update retries atomically, so concurrent toggles are not lost; a type already in the
            // filter goes to removeItem, any other to addItem.
            _typeFilter.update { filters ->
                if (it in filters) {
                    filters.removeItem(it)
                } else {
                    filters.addItem(it)
                }
            }
        }
    }

    fun onSelected(data: VersionData) {
        GlobalScope.launch {
            // A tap made before a project key is stored is dropped.
            val key = _projectKey.value ?: return@launch
            _navigateToDetails.emit(Details(data, key))
        }
    }

    fun onCreateSelected() {
        // The key is read before launching, so with no key nothing is launched at all.
        val projectKey = _projectKey.value ?: return

        GlobalScope.launch {
            _navigateToCreate.emit(CreateData(projectKey))
        }
    }

    override fun onCleared() {
        // This stops loadJob, but coroutines launched in GlobalScope are not tied to this scope.
        scope.cancel()
        super.onCleared()
    }

    data class Details(
        val data: VersionData,
        val projectKey: String
    )

    data class CreateData(
        val projectKey: String
    )
}
