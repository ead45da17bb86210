/*
 * Holds one project's component list and exposes it, a loading flag, a theme flag and navigation
 * events as read-only flows for a view. start marks loading, records the key, then collects the
 * repository's result flow, storing success data and clearing the flag after each emission. A call
 * made while loading returns at once. update reruns start with forceUpdate for the last recorded
 * key, so it does nothing until start has run. Factory builds the model with its repository.
 */
package net.obrino.jiraconnectandroid.project.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.project.components.ProjectComponentsRepository
import net.obrino.jiraconnectandroid.core.repository.project.components.entity.ProjectComponentData
import retrofit2.HttpException

class ComponentsViewModel (
    private val projectComponentsRepository: ProjectComponentsRepository
) : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _darkTheme = MutableStateFlow(false)
    val darkTheme: StateFlow<Boolean> = _darkTheme.asStateFlow()

    private val _components = MutableStateFlow<List<ProjectComponentData>>(emptyList())
    val components: StateFlow<List<ProjectComponentData>> = _components.asStateFlow()

    /**
     * Last key passed to start; while null, update does nothing and projectKey returns an empty
     * string.
     */
    private val _projectId = MutableStateFlow<String?>(null)

    /**
     * No replay: an event emitted while nothing collects is dropped, not delivered later.
     */
    private val _navigateToDetails = MutableSharedFlow<ProjectComponentData>()
    val navigateToDetails: SharedFlow<ProjectComponentData> = _navigateToDetails.asSharedFlow()

    fun setSelectedComponent(it: ProjectComponentData) {
        GlobalScope.launch { _navigateToDetails.emit(it) }
    }

    fun setDarkMode(it: Boolean) {
        GlobalScope.launch { _darkTheme.emit(it) }
    }

    fun start(projectKey: String, forceUpdate: Boolean = false) {
        // Calls made during a load, including the forced one from update, are ignored, not queued.
        if (isLoading.value){
            return
        }

        // Set before the loader starts: a launch called from a main-thread coroutine runs only once that one suspends,
        // after a fast load had cleared the flag, and the spinner then stayed and dropped every later start.
        _isLoading.value = true
        viewModelScope.launch { _projectId.emit(projectKey) }

        GlobalScope.launch {
            projectComponentsRepository.getProjectComponents(projectKey, forceUpdate)
                .collect { result ->
                    if (result is Result.Error) {
                        // A 2xx error only counts as success when no payload is expected
                        val httpErrorCode = (result.error as? HttpException)?.code()
                        if (httpErrorCode != null && httpErrorCode in 200..299 && List::class == Unit::class) {
                            _components.emit((Result.success(Unit as List<ProjectComponentData>)).data)
                        }
                    }
                    // Success replaces the whole list; an error keeps the previous list.
                    if (result is Result.Success)
                        _components.emit(result.data)
                    // Runs for every emitted result, so the flag clears after the first one even
                    // if more follow.
                    _isLoading.emit(false)
                }
        }
    }

    fun update() {
        viewModelScope.launch {
            _projectId.value?.let { start(it, true) }
        }
    }

    val projectKey: String
        get() = _projectId.value ?: ""

    class Factory @Inject constructor(
        private val projectComponentsRepository: ProjectComponentsRepository
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other class throws IllegalArgumentException, so the unchecked cast below only
            // ever yields this model.
            require(modelClass == ComponentsViewModel::class.java)
            return ComponentsViewModel(projectComponentsRepository) as T
        }
    }

}
