/*
 * Backs the create/edit version form. setData picks the mode from whether an existing VersionData
 * was passed, prefills the form and sets the title. changeVersionData replaces the form and keeps
 * the previous value. applyChanges then creates the version after looking up the project id, or
 * updates it by merging the form into the original. It ends either with a success message and a
 * Finish destination, or with the previous form restored and an error message.
 */
package net.obrino.jiraconnectandroid.project.versions.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.getHttpErrorMessage
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository
import net.obrino.jiraconnectandroid.core.repository.project.versions.ProjectVersionsRepository
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.DateData
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.project.R
import retrofit2.HttpException

/**
 * Copies the four editable fields so an existing version opens prefilled.
 */
fun VersionData.toCreateValue(): CreateVersionData {
    return CreateVersionData(name, startDate, releaseDate, description)
}

class CreateVersionViewModel(
    private val versionsRepository: ProjectVersionsRepository,
    private val resourceManager: ResourceManager,
    private val projectRepository: ProjectRepository
) : ViewModel() {

    private val _darkTheme = MutableStateFlow(false)
    val darkTheme = _darkTheme.asStateFlow()

    /**
     * This has no replay or buffer, so a message emitted while nothing is collecting is dropped.
     */
    private val _message = MutableSharedFlow<String>()
    val message = _message.asSharedFlow()

    private val _title = MutableStateFlow("")
    val title = _title.asStateFlow()

    private val _navigationAction = MutableSharedFlow<Destination>()
    val navigationAction = _navigationAction.asSharedFlow()

    private val _version = MutableStateFlow(CreateVersionData.empty())
    val version = _version.asStateFlow()

    /**
     * This is the form value from before the latest changeVersionData, restored when a request
     * fails.
     */
    private val _versionCached = MutableStateFlow(CreateVersionData.empty())
    /**
     * This is the version being edited; null means create mode, and applyChanges branches on it.
     */
    private val _versionData = MutableStateFlow<VersionData?>(null)
    private val _projectKey = MutableStateFlow<String?>(null)

    /**
     * viewModelScope dispatches on Main.immediate, so when called from the main thread, as the
     * activity does, these StateFlow emits finish before setData returns.
     */
    fun setData(component: VersionData?, projectKey: String?) {
        viewModelScope.launch {
            _versionData.emit(component)
        }
        // With a null component the form keeps its empty initial value.
        component?.let { it.toCreateValue()?.let {
            viewModelScope.launch {
                _version.emit(it)
            }
        } }
        viewModelScope.launch {
            _projectKey.emit(projectKey)
        }
        viewModelScope.launch {
            val title =
                if (component == null) R.string.admin_manageversions_add_version else R.string.admin_manageversions_edit_version_details
            _title.emit(resourceManager.getString(title))
        }
    }

    fun changeDarkMode(it: Boolean) {
        viewModelScope.launch {
            _darkTheme.emit(it)
        }
    }

    /**
     * A message is emitted only when the throwable exists and getHttpErrorMessage returns
     * non-null; the log call runs in every case.
     */
    private suspend fun handleError(error: Result.Error) {
        error.error?.let { e ->
            e.getHttpErrorMessage()?.let {
                _message.emit(it)
            }
        }
        LogUtilities.logException("ERROR Changing Version", error.error)
    }

    fun changeVersionData(data: CreateVersionData) {
        viewModelScope.launch {
            // Saves the current form before replacing it, so a failed request can roll back. For
            // example, if the form holds name "1.0" and the user enters "1.1", the cache gets
            // "1.0"; after a failure the form shows "1.0" again.
            _versionCached.emit(_version.value)
            _version.emit(data)
        }
    }

    fun applyChanges() {
        // The form is read before launching, so edits made while the request runs are not sent.
        val createData = _version.value
        viewModelScope.launch {
            if (_versionData.value == null) createVersion(createData) else updateVersion(createData)
        }
    }

    private suspend fun createVersion(createData: CreateVersionData) {
        // A missing key, an unknown project or a null id returns with no message; a non-numeric id
        // makes parseInt throw NumberFormatException.
        val projectKey = _projectKey.value ?: return
        val project = projectRepository.getProjectByKey(projectKey).firstOrNull() ?: return
        val projectId =
            if (project.id != null) Integer.parseInt(project.id) else return

        // A null name or description is sent as an empty string, while the dates are passed
        // through, including null.
        when (val result =
            versionsRepository.createVersion(
                projectId,
                createData.name ?: "",
                createData.description ?: "",
                createData.startDate,
                createData.releaseDate
            )) {
            is Result.Error -> {
                // A 2xx status delivered as an error still counts as success
                if ((result.error as? HttpException)?.code() in 200..299) {
                    // Finish carries null because no VersionData for the new version is available
                    // here.
                    _message.emit(resourceManager.getString(net.obrino.jiraconnectandroid.project.R.string.success))
                    _version.emit(createData)
                    _navigationAction.emit(Destination.Finish(null))
                    return
                }
                // The form goes back to the cached value before the error is reported.
                _version.emit(_versionCached.value)
                handleError(result)
            }
            is Result.Success -> {
                _message.emit(resourceManager.getString(net.obrino.jiraconnectandroid.project.R.string.success))
                _version.emit(createData)
                _navigationAction.emit(Destination.Finish(null))
                return
            }
        }
    }

    private suspend fun updateVersion(createData: CreateVersionData) {
        // The merge keeps every other field of the original version, such as its id, and
        // overwrites only the four form fields.
        val mergedData = transformData(createData)
        when (val result = versionsRepository.updateVersion(mergedData)) {
            is Result.Error -> {
                // A 2xx status delivered as an error still counts as success
                if ((result.error as? HttpException)?.code() in 200..299) {
                    _message.emit(resourceManager.getString(net.obrino.jiraconnectandroid.project.R.string.success))
                    _version.emit(createData)
                    // The merged data is returned so the caller can show the edited version
                    // without reloading.
                    _navigationAction.emit(Destination.Finish(mergedData))
                    return
                }
                _version.emit(_versionCached.value)
                handleError(result)
            }
            is Result.Success -> {
                _message.emit(resourceManager.getString(net.obrino.jiraconnectandroid.project.R.string.success))
                _version.emit(createData)
                _navigationAction.emit(Destination.Finish(mergedData))
                return
            }
        }
    }

    private fun transformData(createData: CreateVersionData): VersionData {
        // The non-null assertion relies on applyChanges choosing update only when _versionData is
        // set.
        val data = _versionData.value!!
        return data.copy(
            name = createData.name ?: "",
            startDate = createData.startDate ?: DateData("", "", ""),
            releaseDate = createData.releaseDate ?: DateData("", "", ""),
            description = createData.description ?: ""
        )
    }

    sealed class Destination {
        data class Finish(val data: VersionData?) : Destination()
    }

    class Factory @Inject constructor(
        private val versionsRepository: ProjectVersionsRepository,
        private val resourceManager: ResourceManager,
        private val projectRepository: ProjectRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model class is supported; any other class fails require with
            // IllegalArgumentException.
            require(modelClass == CreateVersionViewModel::class.java)
            @Suppress("UNCHECKED_CAST")
            return CreateVersionViewModel(versionsRepository, resourceManager, projectRepository) as T
        }
    }
}
