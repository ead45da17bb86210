/*
 * Drives the details screen for one project version: it holds the current VersionData, derives the
 * menu of allowed actions from it and turns a chosen action into navigation, a repository call or
 * a message. The version lives in a StateFlow, and the actions flow emits nothing until setData or
 * updateData supplies a non-null version. Edit and Delete work on the current version as it is.
 * Archive, unarchive, release and unrelease change the version in memory first, then send it to
 * the repository, and restore the earlier copy if the call fails. Messages and destinations go out
 * through SharedFlows with no replay, so only collectors active at emit time receive them.
 */
package net.obrino.jiraconnectandroid.project.versions.details

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.getHttpErrorMessage
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.project.versions.ProjectVersionsRepository
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionData
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionStatusData
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder
import net.obrino.jiraconnectandroid.project.R
import net.obrino.jiraconnectandroid.project.versions.base.data.VersionType
import net.obrino.jiraconnectandroid.project.versions.getType
import retrofit2.HttpException

class ProjectVersionDetailsViewModel constructor(
    private val versionsRepository: ProjectVersionsRepository,
    private val resourceManager: ResourceManager,
    private val urlHelper: UrlPathDecoder,
):ViewModel() {

    sealed class Destination {
        data class Edit(val data: VersionData, val projectKey: String?):Destination()
        data class Filter(val filterData: IssueFilter): Destination()
        object Finish: Destination()
    }

    /**
     * Enum entries are single shared instances, so the mutable enabled flag on Delete is the same
     * object in every list that holds it.
     */
    enum class Action(
        @StringRes val titleRes: Int,
        var enabled: Boolean = true
    ) {
        Edit(R.string.edit),
        Delete(R.string.delete),
        Archive(R.string.admin_manageversions_archive),
        Unarchive(R.string.admin_manageversions_unarchive),
        Release(R.string.admin_manageversions_release),
        Unrelease(R.string.admin_manageversions_unrelease),
    }

    private val _darkTheme = MutableStateFlow(false)
    val darkTheme: StateFlow<Boolean> = _darkTheme.asStateFlow()

    private val _message = MutableSharedFlow<String>()
    val message: SharedFlow<String> = _message.asSharedFlow()

    private val _navigationAction = MutableSharedFlow<Destination>()
    val navigationAction: SharedFlow<Destination> = _navigationAction.asSharedFlow()

    private val _version = MutableStateFlow<VersionData?>(null)
    val version: StateFlow<VersionData?> = _version.asStateFlow()
    private val _projectKey = MutableStateFlow<String?>(null)

    /**
     * Recomputed on every new non-null version, including the optimistic changes made in
     * onActionSelected, so the menu follows the state shown. The list always starts with Edit, and
     * Delete is added after the type-specific entries.
     */
    val actions: Flow<List<Action>> = version.filterNotNull().map { versionData ->
        var actionsList =
            when (versionData.getType()) {
                VersionType.Unreleased -> listOf(
                    Action.Edit,
                ).addItem(Action.Release, 1)
                    .addItem(Action.Archive, 2)
                VersionType.Released -> listOf(
                    Action.Edit,
                ).addItem(Action.Unrelease, 1)
                    .addItem(Action.Archive, 2)
                VersionType.Archived -> listOf(
                    Action.Edit,
                ).addItem(Action.Unarchive, 1)
            }
        // Deleting is only allowed for versions without issues
        val deleteItem = Action.Delete
            .apply {
                // For example, a version with totalCount 3 yields a disabled Delete, and
                // totalCount 0 yields an enabled one.
                enabled = versionData.status.totalCount == 0
            }
        actionsList = actionsList
            .addItem(deleteItem)
        actionsList
    }

    /**
     * The version and the project key are emitted from separate coroutines; Edit navigation later
     * reads whatever _projectKey holds at that moment.
     */
    fun setData(versionData: VersionData?, projectKey: String?) {
        viewModelScope.launch {
            _version.emit(versionData)
        }
        viewModelScope.launch {
            _projectKey.emit(projectKey)
        }
    }

    fun updateData(versionData: VersionData?) {
        viewModelScope.launch {
            _version.emit(versionData)
        }
    }

    fun changeDarkMode(darkMode: Boolean) {
        viewModelScope.launch {
            _darkTheme.emit(darkMode)
        }
    }

    fun onActionSelected(action: Action) {
        LogUtilities.log("Version ${_version.value?.name} change request. Selected action =${action.name}")
        when (action) {
            Action.Edit -> {
                // With no current version, Edit does nothing.
                version.value?.let {
                    viewModelScope.launch {
                        _navigationAction.emit(Destination.Edit(it, _projectKey.value))
                    }
                }
            }
            Action.Delete -> {
                // Delete needs a version id. A Success result, or an Error wrapping an
                // HttpException with a 2xx code, counts as done: a success message is emitted,
                // then Finish.
                _version.value?.id?.let {
                    viewModelScope.launch {
                        val result = versionsRepository.deleteVersion(it)
                        when {
                            result is Result.Success ||
                                (result is Result.Error && isSuccessHttpCode(result.error)) -> {
                                _message.emit(resourceManager.getString(R.string.success))
                                _navigationAction.emit(Destination.Finish)
                            }
                            result is Result.Error -> handleError(result)
                        }
                    }
                }
            }
            else -> {
                // Only Archive, Unarchive, Release and Unrelease reach this branch. The previous
                // value is kept so it can be restored if the update fails.
                val bckVersionData:VersionData? = _version.value
                val updatedData:VersionData? =getUpdatedVersion(bckVersionData, action).also {
                    // Set synchronously, before the network call, so the actions menu and any
                    // observers see the new state at once.
                    _version.value = it
                }
                updatedData?.let {
                    viewModelScope.launch {
                        val result = versionsRepository.updateVersion(it)
                        when {
                            // An Error with a 2xx HttpException is checked before the generic
                            // Error branch, so it is never rolled back.
                            result is Result.Error && isSuccessHttpCode(result.error) -> {
                                _message.emit(resourceManager.getString(R.string.success))
                            }
                            result is Result.Success -> {
                                _message.emit(resourceManager.getString(R.string.success))
                            }
                            result is Result.Error -> {
                                // Rolls back to the copy taken before the optimistic change, then
                                // reports the error.
                                _version.emit(bckVersionData)
                                handleError(result)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the version with one flag flipped. For example, Release on a version with released =
     * false returns the same data with released = true. Any other action returns the input
     * unchanged, and a null input gives null.
     */
    private fun getUpdatedVersion(oldVersion: VersionData?, action: Action): VersionData? {
       return when(action) {
            Action.Archive -> oldVersion?.copy(archived = true)
            Action.Unarchive -> oldVersion?.copy(archived = false)
            Action.Release -> oldVersion?.copy(released = true)
            Action.Unrelease -> oldVersion?.copy(released = false)
            else -> oldVersion
        }
    }

    // An HttpException carrying a 2xx code is treated as success
    private fun isSuccessHttpCode(error: Throwable?): Boolean {
        // A 204 response returns true and a 404 returns false. A null error, or any error that is
        // not an HttpException, also returns false.
        val e = error as? HttpException ?: return false
        return e.code() in 200..299
    }

    /**
     * A message is emitted only when the error yields a non-null HTTP error text, but the
     * exception is always logged.
     */
    private suspend fun handleError(error: Result.Error) {
        error.error?.getHttpErrorMessage()?.let { _message.emit(it) }
        LogUtilities.logException("ERROR Versions Details", error.error)
    }

    fun onStatusSelected(statusData: VersionStatusData) {
        LogUtilities.log("onStatusSelected: ${statusData.jqlUrl}")
        // When no JQL can be read from the status URL, only a log line results and no navigation
        // happens.
        urlHelper.getJqlFromUrl(statusData.jqlUrl)
            ?.let {jql ->
            LogUtilities.log("on status selected: jql = $jql")
            viewModelScope.launch {
                // The filter is named after the current version, so the name is null if no version
                // is set.
                _navigationAction.emit(Destination.Filter(IssueFilter(
                    jql = jql,
                    name = _version.value?.name,
                )))
            }
        } ?: LogUtilities.log("ERROR: No JQL was found.")
    }

    /**
     * Builds only this ViewModel, passing the injected repository and helpers to it.
     */
    class Factory @Inject constructor(
        private val versionsRepository: ProjectVersionsRepository,
        private val resourceManager: ResourceManager,
        private val urlPathDecoder: UrlPathDecoder,
    ): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Asking for any other class fails with an IllegalArgumentException.
            require(modelClass == ProjectVersionDetailsViewModel::class.java)
            @Suppress("UNCHECKED_CAST")
            return ProjectVersionDetailsViewModel(
                versionsRepository,
                resourceManager,
                urlPathDecoder
            ) as T
        }
    }
}
