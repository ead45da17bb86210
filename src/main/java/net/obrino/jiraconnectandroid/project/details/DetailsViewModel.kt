/*
 * Holds the state behind the project details screen: which tab components exist, which one is
 * selected, and errors. start passes in the bundle and providers. A non-empty rapidViewIds list
 * goes straight to the board config load; otherwise the project key looks up the project, whose
 * metadata may in turn supply rapid view ids. Bundle, providers, board config and project are
 * combined into an ordered list of enabled components, from which tab titles and the selection are
 * derived. Construction launches refreshes of boards, projects and service desk items at the same
 * time.
 */
package net.obrino.jiraconnectandroid.project.details

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.repository.agile.AgileCoreRepository
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.BaseViewModel
import net.obrino.jiraconnectandroid.core.xmlUi.components.ComponentProvider
import net.obrino.jiraconnectandroid.project.R
import net.obrino.jiraconnectandroid.project.picker.project.ProjectsInteractor

class DetailsViewModel(
    private val agileRepository: AgileCoreRepository,
    private val projectsInteractor: ProjectsInteractor
) : BaseViewModel() {

    private var isDataInitialized = false

    /**
     * Compares and hashes bundles by their toString text, because Bundle has no content-based
     * equals of its own.
     */
    data class BundleData(val data: Bundle) {

        override fun equals(other: Any?): Boolean {
            return other is BundleData && other.data.toString() == this.data.toString()
        }

        override fun hashCode(): Int {
            return this.data.toString().hashCode()
        }

        override fun toString(): String {
            return data.toString()
        }
    }

    enum class Error(val messageRes: Int) {
        UnknownProject(R.string.project_does_not_exist_error)
    }

    data class InitializationData(val rapidViewIds: List<String>?)

    /**
     * Index into the current component list; it starts at 0 and becomes -1 when onTabSelected gets
     * a title that matches nothing.
     */
    private val _selectedPosition = MutableStateFlow(0)
    val selectedPosition = _selectedPosition.asStateFlow() // Int

    private val _error = MutableStateFlow<Error?>(null)
    /**
     * Collectors see only non-null errors; the initial null is dropped.
     */
    val error = _error.asStateFlow().filterNotNull()

    private val _selectedComponent = MutableStateFlow<Component?>(null)
    /**
     * Nothing reaches collectors until onTabSelected finds a match; an unmatched title emits null,
     * which is filtered out here.
     */
    val selectedComponent = _selectedComponent.asStateFlow().filterNotNull()

    private val _args = MutableStateFlow<Bundle?>(null)
    val selectedItemPosition get() = _selectedPosition.value

    private val _rapidViewIds = MutableStateFlow<List<String>?>(null)
    /**
     * Every ids value is wrapped, null included, so InitializationData(null) is emitted before any
     * ids are known.
     */
    val initializationData = _rapidViewIds.asStateFlow().map {
        InitializationData(it)
    }

    private val _projectKey = MutableStateFlow<String?>(null)
    /**
     * Each new ids value cancels the previous load. Only the first rapid view id is used, and null
     * ids or a null repository result give a single null.
     */
    private val _boardConfig = _rapidViewIds.transformLatest { rapidViewIds ->
        LogUtilities.log("ProjectDetailsViewModel rapidviews collected $rapidViewIds")
        emitAll(
            if (rapidViewIds == null) flowOf(null)
            else agileRepository.getBoardConfigSuspended(
                rapidViewIds.first(),
                Dispatchers.IO
            )?: flowOf(null)
        )
    }
    /**
     * On each key change the projects list is searched again for a project with that key; no match
     * gives null.
     */
    private val projectData = _projectKey.transformLatest { key ->
        emitAll(projectsInteractor.projects.map { it.firstOrNull { project -> project.key == key } })
    }

    private val projectWithMetadata = combine(projectData, projectsInteractor.metadataMap) { project, metaData ->
        // When metadata is loaded rapidViewIds for board config can be retrieved. This will in turn trigger loading of the board config
        val newItems = project?.let { metaData[it] }
        // When metadata exists, the combine yields null instead of the project, so the service
        // desk keys in _components are written only for projects without metadata.
        if (newItems != null) {
            _rapidViewIds.emit(newItems.map { it.id.stringvalue })
            return@combine null
        } else {
            return@combine project
        }
    }

    /**
     * Declaration order sets the tab order, and each key is matched against
     * ComponentProvider.componentKey.
     */
    enum class Tab(val key: String) {
        PLAN("Plan"),
        WORK("Work"),
        REPORT("Report"),
        SERVICE_DESK("Service Desk"),
        ISSUES("Issues"),
        COMPONENTS("Components"),
        RELEASES("Versions"),
        ACTIVITY_STREAM("Activity Stream");
    }

    private val _componentProviders = MutableStateFlow<List<ComponentProvider<*>>>(emptyList())

    data class Component(val key: String, val title: String)

    /**
     * Runs again whenever any input changes, once all four inputs have emitted. The bundle from
     * start is changed in place, so keys written once stay set on later runs.
     */
    private val _components = combine(_args, _componentProviders, _boardConfig, projectWithMetadata) { bundle, componentProviders, boardConfig, projectData ->

        // build bundle
        if(projectData != null && projectData.isServiceDesk) {
            bundle?.putBoolean("isServiceDesk", true)
            bundle?.putString("serviceDeskKey", projectData.serviceDeskKey)
            projectData.serviceDeskId?.let { bundle?.putInt("serviceDeskId", it) }
        }
        if(boardConfig != null) {
            bundle?.putString("boardConfig", boardConfig)
        }
        LogUtilities.log("ProjectDetailsViewModel Tabs init components=$componentProviders, bundle = $bundle")
        // produce components from providers, ordered by tab
        val enabledProviders = componentProviders.filter { it.isEnabled(bundle ?: Bundle.EMPTY) }
        // Example: enabled providers keyed "Issues" and "Plan" give [Plan, Issues]. Tabs with no
        // enabled provider are dropped, providers whose key matches no tab are dropped, and only
        // the first provider for a key is used.
        Tab.values().mapNotNull { tab ->
            enabledProviders.firstOrNull { it.componentKey == tab.key }
        }.map { it.toComponent() }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val tabs = _components.map { components ->
        components.map { component ->
            component.title
        }
    }

    /**
     * The three refreshes start together, and the awaits impose no order among them.
     */
    init {
        viewModelScope.launch {
            val boards = async { projectsInteractor.refreshBoards() }
            val projectData = async { projectsInteractor.refreshProjects() }
            val serviceDesk = async { projectsInteractor.refreshServiceDeskItems() }
            boards.await()
            projectData.await()
            serviceDesk.await()
        }
    }

    /**
     * Each call launches a new coroutine that sets providers, then args, then exactly one of the
     * rapid view ids or the project key (which may be null).
     */
    fun start(bundle: Bundle?, components: List<ComponentProvider<*>>) {
        viewModelScope.launch {
            /**
             * Initialize the viewmodel from bundle.
             */
            _componentProviders.emit(components)
            _args.emit(bundle)
            val ids = bundle?.getStringArrayList("rapidViewIds")
            // An empty id list counts as missing, so the code falls back to projectKey.
            if (ids != null && ids.isNotEmpty()) {
                _rapidViewIds.emit(ids)
            } else {
                _projectKey.emit(bundle?.getString("projectKey"))
            }
        }
    }

    /**
     * Example: with components [Plan, Work], "Work" emits position 1 and then that component; an
     * unknown title emits -1 and a null that selectedComponent filters out.
     */
    fun onTabSelected(title: String) {
        LogUtilities.log("ProjectDetailsViewModel onTabSelected tab= ${title}")
        val selectedComponent = _components.value.firstOrNull { it.title == title }
        viewModelScope.launch {
            _selectedPosition.emit(_components.value.indexOf(selectedComponent))
            _selectedComponent.emit(selectedComponent)
        }
    }
    /**
     * Builds only DetailsViewModel; require throws IllegalArgumentException for any other class.
     */
    class Factory @Inject constructor(
        private val repository: AgileCoreRepository,
        private val projectsInteractor: ProjectsInteractor
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass == DetailsViewModel::class.java)
            @Suppress("UNCHECKED_CAST")
            return DetailsViewModel(repository, projectsInteractor) as T
        }
    }

}

private fun DetailsViewModel.Component.toItem(): DetailsViewModel.Tab? {
    for (i in DetailsViewModel.Tab.values()) {
        if (i.key == key) return i
    }
    return null
}

/**
 * Copies the provider's key and title into a Component.
 */
internal fun ComponentProvider<*>.toComponent(): DetailsViewModel.Component {
    return DetailsViewModel.Component(
        this.componentKey,
        this.componentTitle
    )
}
