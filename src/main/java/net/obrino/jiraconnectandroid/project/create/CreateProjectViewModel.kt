/*
 * Holds the state of a create-project form and sends the new project to the repository. On start
 * it loads the project templates and the first non-empty project list. The name, key, template and
 * theme live in state flows. While the user has not typed a key, the key is derived from the name
 * and made unique against the loaded projects. `onCreateProject` validates the current values and
 * then either calls the repository or writes error messages back into the fields.
 */
package net.obrino.jiraconnectandroid.project.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.getHttpErrorMessage
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectData
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectTemplateData
import net.obrino.jiraconnectandroid.core.repository.project.entity.TemplateData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.project.R
import net.obrino.jiraconnectandroid.project.create.validation.ProjectKeyValidator
import net.obrino.jiraconnectandroid.project.create.validation.ProjectNameValidator
import retrofit2.HttpException

class CreateProjectViewModel(
    private val projectRepository: ProjectRepository,
    private val projectKeyValidator: ProjectKeyValidator,
    private val projectNameValidator: ProjectNameValidator
) : ViewModel() {

    /**
     * Value of one form field. A null `errorMessage` means the field shows no error, so building a
     * fresh instance also clears any earlier error.
     */
    data class InputFieldData(
        val value: String,
        val errorMessage: String? = null,
    ) {
        fun hasError(): Boolean = errorMessage != null
    }

    private val _darkTheme = MutableStateFlow(false)
    val darkTheme = _darkTheme.asStateFlow()

    private val _selectedTemplate = MutableStateFlow<TemplateData?>(null)
    val selectedTemplate = _selectedTemplate.asStateFlow()

    private val _templates = MutableStateFlow<List<ProjectTemplateData>>(emptyList())
    val templates = _templates.asStateFlow()

    private val _projectName = MutableStateFlow(InputFieldData(""))
    val projectName = _projectName.asStateFlow()

    private val _projectKey = MutableStateFlow(InputFieldData(""))

    /**
     * If user typed himself project key we should not touch it anymore.
     */
    private val _isProjectKeySetManually = MutableStateFlow(false)

    /**
     * `MutableSharedFlow` with no replay and no buffer: a message emitted while nothing collects
     * is dropped, and `emit` waits for any active collectors.
     */
    private val _message = MutableSharedFlow<String>()
    val message = _message.asSharedFlow()

    private val _successAction = MutableSharedFlow<Unit>()
    val successAction = _successAction.asSharedFlow()

    /**
     * Stays empty until the first non-empty project list arrives. Until then, duplicate checks in
     * key generation and validation see no projects.
     */
    private val _availableProjects = MutableStateFlow<List<ProjectData>>(listOf())

    /**
     * In automatic mode the key text is regenerated from the name on every change, but it keeps
     * the error message stored in `_projectKey`. Starting eagerly keeps `.value` current for
     * `onCreateProject`.
     */
    val projectKey: StateFlow<InputFieldData> = combine(
        _projectKey, _projectName.map { it.value },
        _isProjectKeySetManually,
        _availableProjects
    ) { projectKey, projectName, isSetManually, availableProjects ->
        if (!isSetManually) {
            InputFieldData(generateProjectKey(projectName, availableProjects), projectKey.errorMessage)
        } else {
            projectKey
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, InputFieldData(""))

    init {
        viewModelScope.launch {
            projectRepository.getProjectTemplates().collect { result ->
                // Only applies when the expected data type is Unit, which is never the case for templates
                if (result is Result.Error && (result.error as? HttpException)?.code() in 200..299 &&
                    List::class.java == Unit::class.java
                ) {
                    @Suppress("UNCHECKED_CAST")
                    _templates.emit(Result.success(Unit as List<ProjectTemplateData>).data)
                }
                if (result is Result.Success) {
                    _templates.emit(result.data)
                }
                // Logs only failures whose HTTP code is outside 2xx; errors that are not
                // `HttpException` give a null code and are logged as well.
                if (result is Result.Error && (result.error as? HttpException)?.code() !in 200..299) {
                    LogUtilities.logException("error getting project templates", result.error)
                }
            }
        }

        viewModelScope.launch {
            // `first` suspends until the repository emits a non-empty list, then takes that single
            // list and stops collecting. Later updates are not picked up.
            _availableProjects.emit(
                projectRepository.getProjectsList().first { it.isNotEmpty() }
            )
        }
    }

    /**
     * Splits the name on every non-ASCII-alphanumeric character. One word gives itself if it is at
     * most 4 characters, otherwise its first 2 ("Jira" to "JIRA", "Android" to "AN"). Several
     * words give their initials ("My Cool Project" to "MCP"). An empty name gives an empty key.
     */
    private fun generateProjectKey(name: String, projects: List<ProjectData>): String {
        val words = name.split(Regex("[^a-zA-Z0-9]")).filter { it.isNotEmpty() }
        val base = if (words.size == 1) {
            // 1. Single word case
            words[0].let { if (it.length > 4) it.take(2) else it }.uppercase()
        } else {
            // 2. Multi "word" case
            words.joinToString("") { it.take(1).uppercase() }
        }.let {
            // Special case when key should starts from digit
            if (it.firstOrNull()?.isDigit() == true) {
                "P$it"
            } else {
                // A leading digit gets a "P" prefix, e.g. "2024 plan" gives "2P" and then "P2P".
                it
            }
        }
        // Make sure key doesn't exceed 10 characters
        val finalKey = base.take(maxKeyLength)

        // 3. Check for duplicates
        var suffix = 1
        var candidateKey = finalKey
        while (projects.any { it.key == candidateKey }) {
            // Appending dynamically incremented suffix
            suffix++
            val suffixStr = suffix.toString()
            // The suffix starts at 2 and the base is cut so that base plus suffix stays within
            // `maxKeyLength`. "MCP" taken gives "MCP2". A 10-character "ABCDEFGHIJ" gives
            // "ABCDEFGHI2", and suffix 10 gives "ABCDEFGH10".
            candidateKey = finalKey.take(min(finalKey.length, maxKeyLength - suffixStr.length)) + suffixStr
        }

        return candidateKey
    }

    fun onTemplateSelected(it: TemplateData) {
        LogUtilities.log("Project create. Template selected: $it")
        viewModelScope.launch {
            _selectedTemplate.emit(it)
        }
    }

    fun changeDarkMode(it: Boolean) {
        viewModelScope.launch {
            _darkTheme.emit(it)
        }
    }

    fun onCreateProject() {
        // Reads the current flow values at call time, so it validates whatever the name and key
        // show at the moment of the click.
        val nameValidation = projectNameValidator.validate(projectName.value.value, _availableProjects.value)
        val keyValidation = projectKeyValidator.validate(projectKey.value.value, _availableProjects.value)
        val selectedTemplate = _selectedTemplate.value
        LogUtilities.log("create project clicked: validation completed \n$nameValidation, \n$keyValidation, \n$selectedTemplate")
        if (keyValidation.isValid && nameValidation.isValid && selectedTemplate != null) {
            viewModelScope.launch {
                when (
                    val result = projectRepository.createProject(
                        _projectName.value.value,
                        projectKey.value.value,
                        selectedTemplate
                    )
                ) {
                    is Result.Error -> if ((result.error as? retrofit2.HttpException)?.code() in 200..299) {
                        LogUtilities.log("Create project success")
                        _message.emit(CoreApp.getString(R.string.success))
                        _successAction.emit(Unit)
                    } else {
                        // Shows a server message only when `getHttpErrorMessage` yields one; the
                        // failure is logged either way.
                        result.error?.getHttpErrorMessage()?.let { _message.emit(it) }

                        LogUtilities.logException(
                            "ERROR creating a project "
                                + _projectName.value.value
                                + " errorMessage"
                                + "=", result.error
                        )
                    }

                    is Result.Success -> {
                        LogUtilities.log("Create project success")
                        _message.emit(CoreApp.getString(R.string.success))
                        _successAction.emit(Unit)
                    }
                }
            }
        } else {
            // When only the template is missing, both validations pass and their null messages
            // clear the field errors; no message explains the missing template.
            viewModelScope.launch {
                _projectName.emit(_projectName.value.copy(errorMessage = nameValidation.errorMessage))
                // In automatic mode this error still shows, because `projectKey` copies the
                // `errorMessage` from `_projectKey` onto the generated text.
                _projectKey.emit(_projectKey.value.copy(errorMessage = keyValidation.errorMessage))
            }
        }
    }

    fun changeProjectName(changed: String) {
        viewModelScope.launch {
            // A fresh `InputFieldData` drops any earlier name error.
            _projectName.emit(InputFieldData(changed))
            if (!_isProjectKeySetManually.value) {
                // In automatic mode the key is about to be regenerated, so its old error is
                // cleared too.
                _projectKey.emit(_projectKey.value.copy(errorMessage = null))
            }
        }
    }

    fun changeProjectKey(changed: String) {
        viewModelScope.launch {
            // The flag stays true until `clear()`, so later name changes no longer rewrite the
            // key.
            _isProjectKeySetManually.emit(true) // From now on will be used what user typed
            _projectKey.emit(InputFieldData(changed))
        }
    }

    /**
     * Resets the name, the key and automatic key generation. The selected template and the theme
     * keep their values.
     */
    fun clear() {
        viewModelScope.launch {
            _isProjectKeySetManually.emit(false)
            _projectKey.emit(InputFieldData(""))
            _projectName.emit(InputFieldData(""))
        }
    }

    class Factory @Inject constructor(
        private val projectRepository: ProjectRepository,
        private val projectKeyValidator: ProjectKeyValidator,
        private val projectNameValidator: ProjectNameValidator

    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other class fails with `IllegalArgumentException`.
            require(modelClass == CreateProjectViewModel::class.java)
            @Suppress("UNCHECKED_CAST") // Checked by the assertion above.
            return CreateProjectViewModel(projectRepository, projectKeyValidator, projectNameValidator) as T
        }
    }
}

/**
 * Caps generated keys, both the base and the base plus its numeric suffix.
 */
internal const val maxKeyLength = 10
