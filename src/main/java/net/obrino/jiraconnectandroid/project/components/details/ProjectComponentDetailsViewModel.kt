/*
 * Holds the state for one project component screen, in two modes: editing an existing component or
 * filling in a new one. The current component lives in a state flow, and `_componentExists` picks
 * the mode. It is true by default and set false only by `createComponent`. The mode decides the
 * toolbar text and whether `changeComponent` calls the repository. Repository results pass through
 * `handleError200`, `onSuccess` and `onError` chains. Outcomes go out as one-shot messages and
 * navigation events on shared flows. For a new component, `createComponent` must run before edits
 * and before `confirmComponentCreation`.
 */
package net.obrino.jiraconnectandroid.project.components.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import net.obrino.jiraconnectandroid.core.getHttpErrorMessage
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.network.utils.onError
import net.obrino.jiraconnectandroid.core.network.utils.onSuccess
import net.obrino.jiraconnectandroid.core.repository.project.components.ProjectComponentsRepository
import net.obrino.jiraconnectandroid.core.repository.project.components.entity.AssigneeType
import net.obrino.jiraconnectandroid.core.repository.project.components.entity.ProjectComponentData
import net.obrino.jiraconnectandroid.core.repository.user.UsersRepository
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfo
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.project.R
import retrofit2.HttpException

class ProjectComponentDetailsViewModel(
    private val projectComponentsRepository: ProjectComponentsRepository,
    private val usersRepository: UsersRepository,
    private val resourceManager: ResourceManager,
) : ViewModel() {

    private val _darkTheme = MutableStateFlow<Boolean>(false)
    val darkTheme = _darkTheme.asStateFlow()

    /**
     * Without replay or buffer, an emit with no active collector is dropped, so messages sent
     * while the screen is not collecting are lost.
     */
    private val _message = MutableSharedFlow<String>()
    val message = _message.asSharedFlow()

    /**
     * `Finish` is emitted after a successful delete or create; `IssuesInComponent` carries the
     * search filter built from the selected component.
     */
    sealed class Destination {
        object Finish : Destination()
        data class IssuesInComponent(
            val filter: IssueFilter,
        ) : Destination()
    }

    private val _navigationAction = MutableSharedFlow<Destination>()
    val navigationAction = _navigationAction.asSharedFlow()

    private val _componentExists = MutableStateFlow(true)
    val componentExists = _componentExists.asStateFlow()

    /**
     * This is a plain mapped Flow, not a StateFlow, so each collector runs the mapping on its own
     * and sees the current mode on subscription.
     */
    val toolbarText = _componentExists.map {
        if (it) resourceManager.getString(
            R.string.common_concepts_component
        )
        else resourceManager.getString(
            R.string.admin_projects_create_a_new_component
        )
    }

    /**
     * Stays null until `setComponent` or `createComponent` runs; `deleteComponent`,
     * `confirmComponentCreation` and `onIssuesOptionSelected` do nothing while it is null.
     */
    private val _selectedComponent = MutableStateFlow<ProjectComponentData?>(null)
    val selectedComponent = _selectedComponent.asStateFlow()

    private val _usersData = MutableStateFlow<List<UserInfo>>(listOf())
    val usersData = _usersData.asStateFlow()

    fun changeDarkMode(it: Boolean) {
        viewModelScope.launch {
            _darkTheme.emit(it)
        }
    }

    fun setComponent(data: ProjectComponentData) {
        viewModelScope.launch {
            _selectedComponent.emit(data)
        }
    }

    fun changeComponent(data: ProjectComponentData) {
        // In creation mode, edits stay local until `confirmComponentCreation`; in edit mode, every
        // change is sent to the server at once.
        if (_componentExists.value) {
            changeExistingComponent(data)
        } else {
            changeNewComponent(data)
        }
    }

    private fun changeNewComponent(data: ProjectComponentData) {
        _selectedComponent.value = data
    }

    private fun changeExistingComponent(data: ProjectComponentData) {
        // The previous value is captured before the optimistic emit below, so the error branch can
        // restore it.
        val oldComponent = _selectedComponent.value

        viewModelScope.launch {

            // The UI shows the new data before the server answers; a failed update rolls it back.
            _selectedComponent.emit(data)
            projectComponentsRepository.updateComponent(data)
                .handleError200 {
                    _message.emit(resourceManager.getString(R.string.success))
                }
                .onSuccess {
                    _message.emit(resourceManager.getString(R.string.success))
                }.onError {
                    handleError(it)
                    // Restores the component as it was before this change, which may be null.
                    _selectedComponent.emit(oldComponent)
                }
        }
    }

    private suspend fun handleError(it: Result.Error) {
        // A message is shown only when both the error and its derived HTTP message are non-null;
        // logging happens either way.
        it.error?.getHttpErrorMessage()?.let {
            _message.emit(it)
        }
        LogUtilities.logException("ERROR Changing component", it.error)
    }

    fun getUsers(query: String) {
        viewModelScope.launch {
            // Each emission of the search flow replaces the whole user list rather than appending
            // to it.
            usersRepository.searchUsers(query).collect {
                it.handleError200 {
                    _usersData.emit(it)
                }.onSuccess {
                    _usersData.emit(it.data)
                }
            }
        }
    }

    /**
     * A 204 response code arriving as an error is treated as a successful deletion.
     */
    fun deleteComponent() {
        viewModelScope.launch {

            // With no selected component, the coroutine ends without calling the repository or
            // emitting anything.
            val componentId = _selectedComponent.value?.id ?: return@launch

            projectComponentsRepository.deleteComponent(componentId)
                .onError {
                    if (it.error is HttpException && it.error.code() == 204) {
                        _message.emit(resourceManager.getString(R.string.success))
                        _navigationAction.emit(Destination.Finish)
                    } else {
                        handleError(it)
                    }
                }
                .handleError200 {
                    _message.emit(resourceManager.getString(R.string.success))
                    _navigationAction.emit(Destination.Finish)
                }
                .onSuccess {
                    _message.emit(resourceManager.getString(R.string.success))
                    _navigationAction.emit(Destination.Finish)
                }
        }
    }

    fun onIssuesOptionSelected() {
        // With no selected component, no filter is built and nothing is emitted.
        _selectedComponent.value?.toIssueSearchFilter()?.let {
            viewModelScope.launch {
                _navigationAction.emit(Destination.IssuesInComponent(it))
            }
        }
    }

    /**
     * The query is built from the component's fields, e.g. projectId 10 and id "5" give "project =
     * 10 AND component = 5"; the component name goes to the filter as well.
     */
    private fun ProjectComponentData.toIssueSearchFilter() = IssueFilter(
        -1, "project = $projectId AND component = $id", name, false
    )

    /**
     * Always the same four values, in this order, wrapped in a flow that emits once and completes.
     */
    fun getAssigneeTypesList() = flowOf(
        listOf(
            AssigneeType.PROJECT_DEFAULT,
            AssigneeType.COMPONENT_LEAD,
            AssigneeType.PROJECT_LEAD,
            AssigneeType.UNASSIGNED,
        )
    )

    /**
     * Switches the ViewModel into creation mode for good, since nothing sets `_componentExists`
     * back to true. The toolbar text changes with it.
     */
    fun createComponent(projectKey: String?) {
        _componentExists.value = false
        // Starts a blank component with the unassigned type; a null projectKey becomes an empty
        // string.
        _selectedComponent.value = ProjectComponentData(
            "",
            "",
            null,
            null,
            AssigneeType.UNASSIGNED,
            AssigneeType.UNASSIGNED.name,
            projectKey ?: "",
            -1
        )
    }

    fun confirmComponentCreation() {
        viewModelScope.launch {
            val component = _selectedComponent.value ?: return@launch

            // The result is handled as in `deleteComponent`, including treating an HTTP 204 error
            // as success; every success path emits the message and then `Finish`.
            projectComponentsRepository.createComponent(component)
                .onError {
                    if (it.error is HttpException && it.error.code() == 204) {
                        _message.emit(resourceManager.getString(R.string.success))
                        _navigationAction.emit(Destination.Finish)
                    } else {
                        handleError(it)
                    }
                }
                .handleError200 {
                    _message.emit(resourceManager.getString(R.string.success))
                    _navigationAction.emit(Destination.Finish)
                }
                .onSuccess {
                    _message.emit(resourceManager.getString(R.string.success))
                    _navigationAction.emit(Destination.Finish)
                }
        }
    }

    class Factory @Inject constructor(
        private val projectComponentsRepository: ProjectComponentsRepository,
        private val resourceManager: ResourceManager,
        private val usersRepository: UsersRepository,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class throws IllegalArgumentException, and this check is what
            // lets the unchecked cast below hold.
            require(modelClass == ProjectComponentDetailsViewModel::class.java)
            return ProjectComponentDetailsViewModel(
                projectComponentsRepository, usersRepository, resourceManager
            ) as T
        }
    }
}
