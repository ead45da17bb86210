/*
 * Drives a form in three steps (project, issue type, then that type's fields), where each step
 * clears what the later steps held. The preselected project or a project pick asks the view model
 * for issue types, and its issueTypes flow rebuilds the type picker. Picks come back through
 * onActivityResult, and a type pick calls loadFields. That gets the field descriptions from the
 * view model's issueFields flow or, in legacy mode or without a project id, from the createMeta
 * request. Both sources go through buildField and showFields, refreshView redraws the container
 * from projectField, issueTypeField and fieldComponents, and the button turns the filled fields
 * into JSON and queues it in a job.
 */
package net.obrino.jiraconnectandroid.jiraconnect

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.loopj.android.http.AsyncHttpResponseHandler
import cz.msebera.android.httpclient.Header
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor
import net.obrino.jiraconnectandroid.jiraconnect.databinding.ActivityCreateBinding
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponent
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponentUtilities
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerField
import net.obrino.jiraconnectandroid.jiraconnect.jobs.CreateIssueJob
import net.obrino.jiraconnectandroid.jiraconnect.jobs.CreateIssueJobData
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.IssueFieldDto
import net.obrino.jiraconnectandroid.utils.AsyncRestClient
import net.obrino.jiraconnectandroid.utils.MoshiAdapterHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Creates an issue: the user picks the project and the issue type, fills in the fields of that
 * type's create screen, and the issue is posted by a queued CreateIssueJob, so it is also created
 * when the network comes back later. Extras: "projectKey" preselects a project;
 * "isCreateSubTaskAction" with "issueKey" creates a sub-task of that issue.
 */
class CreateIssueActivity : MasterActivity() {

    @Inject
    lateinit var interactor: IssueInteractor

    @Inject
    lateinit var factory: CreateIssueViewModel.Factory

    @Inject
    lateinit var moshiAdapterHelper: MoshiAdapterHelper

    @Inject
    lateinit var assetsInteractor: AssetsRxInteractor

    @Inject
    lateinit var projectRepository: ProjectRepository

    private lateinit var binding: ActivityCreateBinding
    private lateinit var viewModel: CreateIssueViewModel
    private lateinit var utilities: JIRAComponentUtilities
    private lateinit var projectField: JIRAComponent
    private var issueTypeField: JIRAComponent? = null
    /**
     * The chosen type's field components in display order; cleared whenever the project or the
     * issue type changes, so no field of an earlier type is sent.
     */
    private val fieldComponents = ArrayList<JIRAComponent>()

    private var projectKey: String? = null
    private var projectId: String? = null
    /**
     * Id of the picked issue type; set only by an issue type pick, and cleared by each new type
     * list, a project change or a createMeta parse error.
     */
    private var issueTypeId: String? = null
    private var parentKey: String? = null
    private var isSubTask = false
    /**
     * Holds the latest value of the view model's useLegacyApi flow and stays false until that flow
     * emits.
     */
    private var useLegacyApi = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initActionBar(supportActionBar, getString(R.string.create_issue))

        utilities = JIRAComponentUtilities(this)
        viewModel = ViewModelProvider(this, factory)[CreateIssueViewModel::class.java]

        isSubTask = intent.getBooleanExtra("isCreateSubTaskAction", false)
        parentKey = if (isSubTask) intent.getStringExtra("issueKey") else null
        projectKey = intent.getStringExtra("projectKey")

        // Built once and kept across project changes; its label text is how onActivityResult tells
        // this picker's result apart from project pickers among the form fields.
        projectField = LocalSinglePickerField(this, "project", null, LocalSinglePickerField.PROJECT_PICKER, true, "key")
        projectField.setLabelText(getString(R.string.project) + " *")
        refreshView()

        lifecycleScope.launch { viewModel.useLegacyApi.collect { useLegacyApi = it } }
        lifecycleScope.launch { viewModel.projects.collect { onProjects(it) } }
        lifecycleScope.launch { viewModel.issueTypes.collect { onIssueTypes(it) } }
        lifecycleScope.launch { viewModel.issueFields.collect { onIssueFields(it) } }

        binding.createFab.setOnClickListener { createIssue() }

        // Only a preselected project starts loading at once; without one everything waits for the
        // user to pick a project.
        if (!TextUtils.isEmpty(projectKey)) {
            viewModel.getProjectsJson()
        }
    }

    private fun onProjects(json: String) {
        val key = projectKey ?: return
        val project = viewModel.initProjectField(JSONArray(json), projectField, key)
        // When the key is not found in the list, projectId stays null and no name is shown, but
        // issue types are still requested for the key.
        if (project != null) {
            projectId = project.optString("id")
            projectField.setDisplayText(project.optString("name", key))
        }
        viewModel.updateIssueTypes(key)
    }

    private fun onIssueTypes(json: String) {
        val types = JSONArray(json)
        val field = LocalSinglePickerField(
            this, "issuetype", types,
            if (isSubTask) LocalSinglePickerField.ISSUE_TYPE_SUBTASK_PICKER else LocalSinglePickerField.ISSUE_TYPE_PICKER,
            true, "id"
        )
        field.setLabelText(getString(R.string.issue_type) + " *")
        issueTypeField = field
        // A new type list makes the earlier type pick and its fields void, so the form falls back
        // to the project and the new type picker.
        issueTypeId = null
        fieldComponents.clear()
        refreshView()
    }

    private fun contextMap(): HashMap<String, String> = HashMap<String, String>().apply {
        projectKey?.let { put("project", it) }
        projectId?.let { put("projectId", it) }
        issueTypeId?.let { put("issueType", it) }
    }

    private fun loadFields() {
        val key = projectKey ?: return
        val typeId = issueTypeId ?: return
        // Hidden again by onIssueFields on the view model path, or by either callback of the
        // createMeta request.
        showProgressDialog(this)
        // The view model path needs the numeric project id; when it is unknown or legacy mode is
        // on, createMeta is called with the project key instead.
        if (!useLegacyApi && projectId != null) {
            viewModel.getIssueFields(projectId!!, typeId)
            return
        }
        AsyncRestClient.getInstance().createMeta(this, key, typeId, object : AsyncHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                hideProgressDialog()
                try {
                    // A null body becomes empty text, which fails to parse. Only the first project
                    // and its first issue type are read, and a missing array or object throws
                    // JSONException into the catch below.
                    val fields = JSONObject(String(responseBody ?: ByteArray(0)))
                        .getJSONArray("projects").getJSONObject(0)
                        .getJSONArray("issuetypes").getJSONObject(0)
                        .getJSONObject("fields")
                    val components = ArrayList<JIRAComponent>()
                    for (fieldId in fields.keys()) {
                        buildField(fieldId, fields.getJSONObject(fieldId))?.let { components.add(it) }
                    }
                    showFields(components)
                } catch (e: JSONException) {
                    LogUtilities.logException("Create issue: createmeta parse error", e)
                    // Clearing the type id makes buildFieldsJson refuse creation until a type is
                    // picked again.
                    issueTypeId = null
                    Toast.makeText(this@CreateIssueActivity, R.string.error_message, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                hideProgressDialog()
                Toast.makeText(this@CreateIssueActivity, R.string.error_message, Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun onIssueFields(fields: List<IssueFieldDto>) {
        hideProgressDialog()
        // Each DTO is turned back into JSON so that buildComponent handles both field sources the
        // same way.
        val adapter = moshiAdapterHelper.getAdapter(IssueFieldDto::class.java)
        val components = ArrayList<JIRAComponent>()
        for (dto in fields) {
            buildField(dto.fieldId, JSONObject(adapter.toJson(dto)))?.let { components.add(it) }
        }
        showFields(components)
    }

    /**
     * Project, issue type and parent are set by this screen itself, so they get no field.
     */
    private fun buildField(fieldId: String, json: JSONObject): JIRAComponent? {
        if (fieldId == "project" || fieldId == "issuetype" || fieldId == "parent") return null
        return utilities.buildComponent(fieldId, json, contextMap())
    }

    private fun showFields(components: ArrayList<JIRAComponent>) {
        fieldComponents.clear()
        // The sorted order is also the order in which buildFieldsJson checks required fields.
        fieldComponents.addAll(utilities.getSortedListOfFields(components))
        refreshView()
    }

    private fun refreshView() {
        val container = binding.createScreenContent
        // Rebuilt from scratch each time, so views of dropped components disappear. The order is
        // project, then issue type if there is one, then the fields.
        container.removeAllViews()
        container.addView(projectField.view)
        issueTypeField?.let { container.addView(it.view) }
        fieldComponents.forEach { container.addView(it.view) }
    }

    /**
     * Lookups search project, issue type, then fields, so with duplicate labels the earliest
     * component wins.
     */
    private fun allComponents(): List<JIRAComponent> = listOfNotNull(projectField, issueTypeField) + fieldComponents

    private fun findByLabel(labelText: String?): JIRAComponent? =
        allComponents().firstOrNull { labelText != null && it.labelText == labelText }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without data change nothing and skip the redraw.
        if (resultCode != RESULT_OK || data == null) return
        val labelText = data.getStringExtra("labelText")
        val selectedItem = data.getStringExtra("selectedItem")
        val extras = data.getStringExtra("extras")
        when (requestCode) {
            JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE -> when (data.getIntExtra("fieldType", 0)) {
                // A project picker whose label is not the project field's belongs to a form field,
                // so its result is stored like any other pick.
                LocalSinglePickerField.PROJECT_PICKER, LocalSinglePickerField.CUSTOM_PROJECT_PICKER ->
                    if (labelText == projectField.labelText && !selectedItem.isNullOrEmpty()) {
                        onProjectSelected(selectedItem, extras)
                    } else {
                        setPicked(labelText, selectedItem, extras)
                    }
                LocalSinglePickerField.ISSUE_TYPE_PICKER, LocalSinglePickerField.ISSUE_TYPE_SUBTASK_PICKER -> {
                    // An empty pick returns before refreshView and keeps the earlier type.
                    if (selectedItem.isNullOrEmpty()) return
                    issueTypeField?.setValue(selectedItem)
                    issueTypeField?.setDisplayText(extras)
                    issueTypeId = selectedItem
                    loadFields()
                }
                else -> setPicked(labelText, selectedItem, extras)
            }
            // Single pickers may send the display text as "text" instead of "extras".
            JIRAConstant.SINGLE_PICKER_REQUEST_CODE -> setPicked(labelText, selectedItem, extras ?: data.getStringExtra("text"))
            JIRAConstant.MULTI_PICKER_REQUEST_CODE -> findByLabel(labelText)?.let {
                it.setValue(data.getStringExtra("selectedItemsJSON"))
                it.setDisplayText(extras)
            }
            JIRAConstant.LOCAL_MULTI_PICKER_REQUEST_CODE -> findByLabel(labelText)?.setValue(data.getStringExtra("selectedItemsJSON"))
            // Results that carry timeSpent are worklogs. They go to the component whose property
            // is "worklog", found by property name and not by label, with e.g. timeSpent "2h"
            // shown as the text. Other results are plain text for the labelled field.
            JIRAConstant.ACTIVITY_FIELD_REQUEST_CODE -> if (data.hasExtra("timeSpent")) {
                val worklog = JSONObject()
                    .put("timeSpent", data.getStringExtra("timeSpent"))
                    .put("started", data.getStringExtra("started"))
                    .put("comment", data.getStringExtra("comment"))
                allComponents().firstOrNull { it.propertyName == "worklog" }?.let {
                    it.setValue(worklog.toString())
                    it.setDisplayText(data.getStringExtra("timeSpent"))
                }
            } else {
                val text = data.getStringExtra("text")
                findByLabel(labelText)?.let {
                    it.setValue(text)
                    it.setDisplayText(text)
                }
            }
        }
        refreshView()
    }

    private fun setPicked(labelText: String?, selectedItem: String?, displayText: String?) {
        val component = findByLabel(labelText) ?: return
        component.setValue(selectedItem)
        // A null display text keeps the one already shown.
        if (displayText != null) component.setDisplayText(displayText)
    }

    private fun onProjectSelected(key: String, projectJson: String?) {
        projectKey = key
        projectField.setValue(key)
        try {
            // A missing project JSON becomes "{}", so projectId turns null and the label shows the
            // key; with a null id, loadFields later takes the createMeta path.
            val project = JSONObject(projectJson ?: "{}")
            projectId = project.optString("id").ifEmpty { null }
            projectField.setDisplayText(project.optString("name", key))
        } catch (e: JSONException) {
            projectId = null
        }
        issueTypeField = null
        issueTypeId = null
        fieldComponents.clear()
        refreshView()
        viewModel.updateIssueTypes(key)
    }

    /**
     * Builds the "fields" object of the new issue. Empty optional fields are left out; an empty
     * required field stops the creation, marks the field and returns null.
     */
    internal fun buildFieldsJson(): JSONObject? {
        val key = projectKey
        val typeId = issueTypeId
        if (key.isNullOrEmpty() || typeId.isNullOrEmpty()) {
            Toast.makeText(this, R.string.jira_component_required_message, Toast.LENGTH_LONG).show()
            return null
        }
        val fields = JSONObject()
        fields.put("project", JSONObject().put("key", key))
        fields.put("issuetype", JSONObject().put("id", typeId))
        parentKey?.let { fields.put("parent", JSONObject().put("key", it)) }

        for (component in fieldComponents) {
            val value = component.value
            if (component.isEmpty) {
                if (component.isRequired) {
                    component.setHint(getString(R.string.jira_component_required_hint))
                    Toast.makeText(this, R.string.jira_component_required_message, Toast.LENGTH_LONG).show()
                    refreshView()
                    return null
                }
                continue
            }
            val name = component.propertyName
            // Object text is tried before array and number: "{"name":"High"}" is sent as an object
            // and "[...]" as an array. In a number field "3" is sent as 3.0, while "abc" stays a
            // string.
            when {
                utilities.isValidJSONObject(value) -> fields.put(name, JSONObject(value))
                utilities.isValidJSONArray(value) -> fields.put(name, JSONArray(value))
                component.isNumber -> fields.put(name, value.toDoubleOrNull() ?: value)
                else -> fields.put(name, value)
            }
        }
        return fields
    }

    private fun createIssue() {
        val fields = buildFieldsJson() ?: return
        val account = MyApplication.getCurrentAccount()
        val data = CreateIssueJobData()
        data.fieldsJSON = fields.toString()
        if (account != null) {
            data.userName = account.username
            data.baseUrl = account.url
        }
        // The job runs in the background, and the screen reports RESULT_OK and closes right after
        // queueing, before the issue exists on the server.
        MyApplication.getInstance().jobManager.addJobInBackground(CreateIssueJob(data))
        setResult(RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
