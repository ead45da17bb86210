/*
 * Drives the create-shortcut screen, from listing the shortcut types to saving the chosen one. A
 * click records the chosen type in selectedItemForCreation and asks CreateShortcutInteractor which
 * data that type needs. The answer becomes a dialog request on dialogNavigation, a navigation to a
 * picker, or an immediate save. Picker results come back through onPickerResultReceived, and all
 * paths end in handleShortcutDataResult. That method turns the data into a shortcut, saves it with
 * the existing local shortcuts and emits finishAction on success. A result is ignored if no type
 * has been selected yet.
 */
package net.obrino.shortcuts.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.Destination
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityStreamConfig
import net.obrino.jiraconnectandroid.core.repository.board.entity.BoardData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueData
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectData
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity.Queue
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.core.xmlUi.BaseViewModel
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.PickerViewModel
import net.obrino.shortcuts.R
import net.obrino.shortcuts.create.factory.picker.PickerProviderHolder
import net.obrino.shortcuts.create.list.CenteredHeaderListItem
import net.obrino.shortcuts.create.list.CreateShortcutListItem
import net.obrino.shortcuts.main.ShortcutsInteractor

class CreateShortcutViewModel(
    private val shortcutsInteractor: ShortcutsInteractor,
    private val createShortcutInteractor: CreateShortcutInteractor,
    private val resourceManager: ResourceManager,
    private val pickerProvidersHolder: PickerProviderHolder
) : BaseViewModel() {

    /**
     * Backing list for the screen, filled once by init. Index 0 is the header and each later entry
     * is one supported shortcut type.
     */
    private val _items = MutableStateFlow<List<Group>>(emptyList())
    val items: StateFlow<List<Group>> = _items.asStateFlow()

    /**
     * Type from the most recent click, read later by handleShortcutDataResult. Stays null until
     * the first click, and a later click replaces it.
     */
    private val selectedItemForCreation = MutableStateFlow<CreateShortcutInteractor.SupportedShortcut?>(null)

    /**
     * Created without replay or extra buffer, so a request emitted while nothing collects is lost
     * rather than queued for a later collector.
     */
    private val _dialogNavigation = MutableSharedFlow<RequestData>()
    val dialogNavigation: SharedFlow<RequestData> =
        _dialogNavigation.asSharedFlow()

    /**
     * Emitted once a save counts as successful, including an error whose HTTP code is in the 2xx
     * range.
     */
    private val _finishAction = MutableSharedFlow<Unit>()
    val finishAction: SharedFlow<Unit> = _finishAction.asSharedFlow()

    init {
        viewModelScope.launch {
            // One clickable row per enum constant, in declaration order. Every row shares the same
            // click handler, so the list has values().size + 1 entries after the header is added.
            val list = CreateShortcutInteractor.SupportedShortcut.values().map {
                CreateShortcutListItem(it, ::handleCreateClick)
            }.toMutableList<Group>().apply {
                add(0, CenteredHeaderListItem(resourceManager.getString(R.string.create_shortcuts_title)))
            }

            _items.emit(list)
        }
    }

    /**
     * Stores the clicked type before calling the interactor. This order matters because the NONE
     * branch saves right away and needs selectedItemForCreation already set.
     */
    private fun handleCreateClick(type: CreateShortcutInteractor.SupportedShortcut) {
        viewModelScope.launch {
            selectedItemForCreation.emit(type)

            // The callback receives a RequestData and starts its own coroutine, because emitting
            // to a shared flow must happen inside one.
            createShortcutInteractor.handleShortcutCreation(type) {
                viewModelScope.launch {
                    when (it) {
                        // Text-input requests go to whoever collects dialogNavigation. Their
                        // answer is not handled in this method.
                        RequestData.NameAndUrl,
                        RequestData.Name-> {
                            _dialogNavigation.emit(it)
                        }

                        // Every picker gets the enum constant's name as its request key.
                        // onPickerResultReceived later passes that key to the interactor to decide
                        // how to read the picked value.
                        RequestData.Project -> navigateTo(
                            Destination.Picker(
                                pickerProvidersHolder.projectsProvider,
                                PickerViewModel.Config(
                                    RequestData.Project.name,
                                    resourceManager.getString(R.string.project)
                                )
                            )
                        )

                        // Types that need no extra input skip every dialog and picker and go
                        // straight to saving with ShortcutData.Empty.
                        RequestData.NONE -> handleShortcutDataResult(CreateShortcutViewModel.ShortcutData.Empty)

                        RequestData.Board -> navigateTo(
                            Destination.Picker(
                                pickerProvidersHolder.boardsProvider,
                                PickerViewModel.Config(
                                    RequestData.Board.name,
                                    resourceManager.getString(R.string.board)
                                )
                            )
                        )

                        RequestData.Filter -> navigateTo(
                            Destination.Picker(
                                pickerProvidersHolder.filtersProvider,
                                PickerViewModel.Config(
                                    RequestData.Filter.name,
                                    resourceManager.getString(
                                        R.string.filter_header
                                    )
                                )
                            )
                        )

                        RequestData.Issue -> navigateTo(
                            Destination.Picker(
                                pickerProvidersHolder.issuesSearchProvider,
                                PickerViewModel.Config(
                                    RequestData.Issue.name,
                                    resourceManager.getString(R.string.issues)
                                )
                            )
                        )

                        RequestData.Dashboard -> navigateTo(
                            Destination.Picker(
                                pickerProvidersHolder.dashboardsPickerProvider,
                                PickerViewModel.Config(
                                    RequestData.Dashboard.name,
                                    resourceManager.getString(R.string.dashboards)
                                )
                            )
                        )

                        RequestData.SdQueue -> navigateTo(
                            Destination.Picker(
                                pickerProvidersHolder.queuePickerProvider,
                                PickerViewModel.Config(
                                    RequestData.SdQueue.name,
                                    resourceManager.getString(R.string.service_desk)
                                )
                            )
                        )

                        RequestData.ActivityStreamConfig -> navigateTo(
                            Destination.Picker(
                                pickerProvidersHolder.activityStreamConfigPickerProvider,
                                PickerViewModel.Config(
                                    RequestData.ActivityStreamConfig.name,
                                    resourceManager.getString(R.string.activity_stream)
                                )
                            )
                        )

                        else -> throw IllegalArgumentException("not supported request selected $it")
                    }
                }
            }
        }
    }

    /**
     * Only the first picked element is used. An empty result set makes first() throw
     * NoSuchElementException.
     */
    override fun onPickerResultReceived(requestKey: String, result: Set<Any>) {
        super.onPickerResultReceived(requestKey, result)
        handleShortcutDataResult(createShortcutInteractor.getShortcutDataResult(requestKey, result.first()))
    }

    /**
     * Public so that results from dialogs can enter the same save path as picker results.
     */
    fun handleShortcutDataResult(result: CreateShortcutViewModel.ShortcutData) {
        viewModelScope.launch {
            // With no selected type the save is skipped silently and no finish event is sent.
            val selected = selectedItemForCreation.value ?: return@launch

            val shortcut = createShortcutInteractor.onDataReceived(selected, result)
            // The new shortcut is appended to a copy of the local list and the whole list is
            // posted, not just the new entry.
            val response = shortcutsInteractor.postShortcuts(
                shortcutsInteractor.getLocalShortcuts().toMutableList().apply { add(shortcut) }
            )
            // A non-HTTP error makes the safe cast null, and null !in 200..299 is true, so errors
            // such as network failures reach handleError. HTTP 404 also goes there, while HTTP 204
            // does not.
            if (
                response is Result.Error &&
                (response.error as? retrofit2.HttpException)?.code() !in 200..299
            ) {
                handleError(response)
            }
            // An error carrying a 2xx HTTP code is treated as a successful save
            if (
                response is Result.Error &&
                (response.error as? retrofit2.HttpException)?.code() in 200..299
            ) {
                Result.success(Unit)
                _finishAction.emit(Unit)
            }

            // A success and an error carrying a 2xx code both finish the screen. Only the non-2xx
            // error path leaves it open.
            if (response is Result.Success) {
                _finishAction.emit(Unit)
            }
        }
    }

    /**
     * Carries the user's input for each kind of shortcut, and
     * createShortcutInteractor.onDataReceived turns it into a shortcut. Empty is used when the
     * selected type needs no input.
     */
    sealed class ShortcutData {
        object Empty : ShortcutData()
        data class Name(val name: String) : ShortcutData()
        data class NameAndUrl(val name: String, val url: String) : ShortcutData()
        data class Project(val project: ProjectData) : ShortcutData()
        data class Board(val board: BoardData) : ShortcutData()
        data class Issue(val issue: IssueData) : ShortcutData()
        data class FilterData(val filter: Filter) : ShortcutData()
        data class Dashboard(val dashboard: DashboardData) : ShortcutData()
        data class SdQueue(val queue: Queue) : ShortcutData()
        data class ActivityStream(val config: ActivityStreamConfig) : ShortcutData()
    }

    /**
     * Builds the view model from injected dependencies, because its constructor has parameters the
     * default factory cannot supply.
     */
    class Factory @Inject constructor(
        private val shortcutsInteractor: ShortcutsInteractor,
        private val createShortcutInteractor: CreateShortcutInteractor,
        private val resourceManager: ResourceManager,
        private val pickerProvidersHolder: PickerProviderHolder
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class fails with IllegalArgumentException, so the unchecked cast
            // below only runs for this class.
            require(modelClass == CreateShortcutViewModel::class.java)
            return CreateShortcutViewModel(
                shortcutsInteractor,
                createShortcutInteractor,
                resourceManager,
                pickerProvidersHolder
            ) as T
        }
    }

    /**
     * Kind of input the interactor asks for. Name and NameAndUrl become dialog requests, NONE
     * saves right away, and the rest open a picker whose request key is the constant's name, so
     * renaming a constant changes that key.
     */
    enum class RequestData {
        NONE,
        Name,
        NameAndUrl,
        Project,
        Board,
        Issue,
        Filter,
        Dashboard,
        SdQueue,
        ActivityStreamConfig
    }
}
