/*
 * Loads the data for an issue-creation screen and exposes it as flows. When it is constructed it
 * asks the interactor for the server version and publishes whether the legacy API should be used;
 * projects, issue types and issue fields are fetched only when the public methods are called. Each
 * fetch runs in viewModelScope and emits a successful payload into a private MutableSharedFlow.
 * Errors are only logged, so a failed call emits nothing. Every public flow is debounced by 500
 * ms, so when values arrive in quick succession collectors see only the last one.
 */
package net.obrino.jiraconnectandroid.jiraconnect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.BaseViewModel
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.CreateIssueInteractor
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponent
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.IssueFieldDto

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@OptIn(kotlinx.coroutines.FlowPreview::class)
class CreateIssueViewModel(private val createIssueInteractor: CreateIssueInteractor) : BaseViewModel() {

    /**
     * Builds only CreateIssueViewModel: require throws IllegalArgumentException for any other
     * requested class, which is what keeps the unchecked cast in the return line valid.
     */
    class Factory @Inject constructor(private val createIssueInteractor: CreateIssueInteractor) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            kotlin.require(modelClass == CreateIssueViewModel::class.java)
            return CreateIssueViewModel(createIssueInteractor) as T
        }
    }

    /**
     * Only getIssueFields sets these ids; reading either one before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentIssueTypeId: String
        private set
    lateinit var currentProjectId: String
        private set
    private val debounceMilis: Long by lazy { 500L }
    /**
     * This flow has no replay, so a value emitted while nothing is collecting is never delivered
     * later.
     */
    private val _useLegacyApi = MutableSharedFlow<Boolean>()
    val useLegacyApi: Flow<Boolean> = _useLegacyApi.asSharedFlow().debounce(debounceMilis)

    init {
        viewModelScope.launch {
            val result = createIssueInteractor.getServerVersion()
            if (result is Result.Success) {
                val version = result.data
                // Versions 9 through 99 count as new: version 8 emits true (use legacy), and
                // version 10 emits false.
                val useNewApi = version in 9..99
                LogUtilities.d("create issue useNewApi=$useNewApi")
                _useLegacyApi.emit(!useNewApi)
            } else if (result is Result.Error) {
                LogUtilities.logException("Get server info error", result.error)
            }
        }
    }

    private val _projectsJson = MutableSharedFlow<String>()
    val projects: Flow<String> = _projectsJson.filterNotNull().debounce(debounceMilis)

    fun getProjectsJson() {
        viewModelScope.launch {
            val result = createIssueInteractor.getProjectsJson()
            if (result is Result.Success) {
                _projectsJson.emit(result.data!!)
            } else if (result is Result.Error) {
                LogUtilities.logException("Get projects error", result.error)
            }
        }
    }

    private val _issueTypesJson = MutableSharedFlow<String>()
    val issueTypes: Flow<String> = _issueTypesJson.filterNotNull().debounce(debounceMilis)

    fun updateIssueTypes(key: String) {
        viewModelScope.launch {
            val result = createIssueInteractor.getIssueTypesJson(key)
            if (result is Result.Success) {
                _issueTypesJson.emit(result.data!!)
            } else if (result is Result.Error) {
                LogUtilities.logException("Get issue types error", result.error)
            }
        }
    }

    private val _issueFields = MutableSharedFlow<List<IssueFieldDto>>()
    val issueFields: Flow<List<IssueFieldDto>> = _issueFields.asSharedFlow().filterNotNull().debounce(debounceMilis)

    fun getIssueFields(project: String, issueType: String) {
        // The ids are stored before the fetch starts, so they reflect the new selection even when
        // the request fails.
        currentProjectId = project
        currentIssueTypeId = issueType
        viewModelScope.launch {
            val issueFieldResult = createIssueInteractor.getIssueField(project, issueType)
            if (issueFieldResult is Result.Success) {
                val fields = issueFieldResult.data!!
                _issueFields.emit(fields)
            } else if (issueFieldResult is Result.Error) {
                LogUtilities.logException("Get issue fields error", issueFieldResult.error)
            }
        }
    }

    /**
     * Sets the component to projectKey, then returns the first project object whose "key" equals
     * it, or null if none does; array entries that are not JSON objects are logged and skipped.
     */
    fun initProjectField(projectsJSON: JSONArray, projectField: JIRAComponent, projectKey: String): JSONObject? {
        projectField.setValue(projectKey)
        return projectsJSON.let {
            val array = mutableListOf<JSONObject>()
            for (i in 0 until it.length()) {
                try {
                    array.add(it.getJSONObject(i))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            array.asSequence().firstOrNull { it.optString("key") == projectKey }
        }
    }
}
