/*
 * Drives a form details screen for one issue. start stores the issue, form and project keys, then
 * collects the form from FormsInteractorImpl while the issue's attachment thumbnails load in
 * parallel. Each loaded form rebuilds the overflow menu and fetches question field configs. Edits
 * go through updateAnswer and addAttachment into the live flows, and discardChanges rolls them
 * back from the initial snapshots. saveForm, the status and visibility actions and delete send
 * requests and report success through result and bottomSheet. issueKey, formId and projectId are
 * plain fields set only by start, so start must run before any other action.
 */
package com.fenbenia.adfkit.details

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenbenia.adfkit.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.compose.BaseComposeViewModel
import net.obrino.jiraconnectandroid.core.compose.handleError
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.initConfirmationDialog
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.removeItem
import net.obrino.jiraconnectandroid.core.repository.forms.FormsInteractor.FileType
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormAnswer
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormStateData.Action
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormStateData.Status
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormStateData.Visibility
import net.obrino.jiraconnectandroid.core.repository.media.AtlassianMediaUploader
import net.obrino.jiraconnectandroid.core.repository.media.MediaRepository
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData
import net.obrino.jiraconnectandroid.core.repository.media.entity.IssueAttachmentData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import retrofit2.HttpException

/**
 * Built by Factory; every coroutine here runs in viewModelScope, so loads, uploads and requests
 * are cancelled when the ViewModel is cleared.
 */
class FormsViewModel(
    private val formsInteractor: FormsInteractorImpl,
    private val mediaRepository: MediaRepository,
) : BaseComposeViewModel() {

    /**
     * Emits FormResult with RESULT_OK after a successful save, status change, visibility change or
     * delete. With no replay, a value emitted while nothing collects is not kept.
     */
    private val mutableResult = MutableSharedFlow<FormResult>()
    val result = mutableResult.asSharedFlow()

    /**
     * Receives the dialog from getSubmitDialog after a successful saveForm.
     */
    internal val mutableBottomSheet = MutableSharedFlow<DialogData?>()
    val bottomSheet = mutableBottomSheet.asSharedFlow()

    /**
     * Live form, holding unsaved answers; null until the first successful load.
     */
    internal val mutableForm = MutableStateFlow<FormData?>(null)
    val form = mutableForm.asStateFlow()

    /**
     * Restored by discardChanges. It is set from getForm results and from the form with the
     * question fields merged by getFormAdditionalData, never from answers edited locally.
     */
    internal val mutableInitialForm = MutableStateFlow<FormData?>(null)

    /**
     * Attachments from the last thumbnail fetch, which discardChanges restores so files added
     * while editing disappear from the list.
     */
    private val mutableInitialAttachments = MutableStateFlow<List<AttachmentData>>(emptyList())

    /**
     * Set by start and read by refresh; while it is null, refresh does nothing and requests send 0
     * as the issue id.
     */
    private val mutableIssueId = MutableStateFlow<Int?>(null)
    val issueId = mutableIssueId.asStateFlow()

    /**
     * Shown attachments, including temporary entries while their uploads run.
     */
    private val mutableIssueAttachments = MutableStateFlow<List<AttachmentData>>(emptyList())
    val issueAttachments = mutableIssueAttachments.asStateFlow()

    private val mutableIsEditEnabled = MutableStateFlow(false)
    val isEditEnabled = mutableIsEditEnabled.asStateFlow()

    private val mutableMoreOptions = MutableStateFlow<List<MoreOption>>(emptyList())
    val moreOptions = mutableMoreOptions.asStateFlow()

    /**
     * Empty until start sets them.
     */
    private var issueKey = ""
    private var projectId = ""
    private var formId = ""

    /**
     * Only the latest addAttachment upload is kept here; saveForm and discardChanges cancel it.
     */
    private var uploadJob: Job? = null

    fun start(
        issueKey: String,
        issueId: Int,
        formId: String,
        projectId: String,
        forced: Boolean = false
    ) {
        this.issueKey = issueKey
        this.formId = formId
        this.projectId = projectId
        // Loading is switched on here and switched off when getForm emits its first item.
        viewModelScope.launch {
            this@FormsViewModel.mutableIssueId.emit(issueId)
            _isLoading.emit(true)
        }
        LogUtilities.log("Forms screen start: issueKey=$issueKey, issueId=$issueId, formId=$formId, projectId=$projectId")

        // async lets the form flow and the thumbnail fetch run at the same time. Every Success
        // replaces both the live form and the discard snapshot, so a forced refresh drops local
        // edits.
        val formJob = viewModelScope.async {
            formsInteractor.getForm(id = formId, issueKey = issueKey, issueId = issueId, force = forced)
                .collect { formResult ->
                    _isLoading.emit(false)
                    when (formResult) {
                        is Result.Success -> {
                            mutableForm.emit(formResult.data)
                            mutableInitialForm.emit(formResult.data)
                            // A Success with null data still clears the live form but leaves the
                            // menu unchanged and fetches no configs.
                            formResult.data?.let {
                                initFormOverflowMenuItems(it)
                                // Runs inside collect, so the next getForm emission is handled
                                // only after the config collection ends.
                                getFormAdditionalData(it, issueId)
                            }
                        }

                        is Result.Error -> {
                            CoreApp.showToastShort(CoreApp.getString(R.string.error_message))
                        }
                    }
                }
        }

        val attachmentJob = getAttachmentJob(issueKey)
        // Waits for both loads; no step follows the awaits.
        viewModelScope.launch {
            formJob.await()
            attachmentJob.await()
        }
    }

    /**
     * Builds the menu from the form state. Example: an Open, Internal form on a non-cloud instance
     * gives Submit, Internal, DownloadPdf, DownloadRichPdf, DownloadXlsx and an enabled Delete. A
     * Submitted form gets Reopen instead, and Delete is disabled.
     */
    internal fun initFormOverflowMenuItems(form: FormData) {
        val options = mutableListOf<MoreOption>().apply {
            when (form.state?.status) {
                Status.Open -> add(MoreOption.Submit)
                Status.Locked,
                Status.Submitted,
                -> add(MoreOption.Reopen)

                null -> {}// nothing to do
            }
            when (form.state?.visibility) {
                Visibility.External -> add(MoreOption.External)
                Visibility.Internal -> add(MoreOption.Internal)
                null -> {}// nothing to do
            }
            add(MoreOption.DownloadPdf)
            // Rich PDF is offered only when CoreApp.isCloud() is false.
            if (!CoreApp.isCloud()) {
                add(MoreOption.DownloadRichPdf)
            }
            add(MoreOption.DownloadXlsx)
            // enabled is a var on the shared enum constant, so this setting is seen by every
            // reference to MoreOption.Delete.
            add(MoreOption.Delete.apply { enabled = form.state?.status == Status.Open })
        }
        viewModelScope.launch {
            mutableMoreOptions.emit(options)
        }
    }

    /**
     * Returns the Deferred so callers can await the fetch. The fetched thumbnails replace both the
     * shown list and the discard snapshot, including any temporary entries.
     */
    private fun getAttachmentJob(issueKey: String) =
        viewModelScope.async {
            val attachments = mediaRepository.getAttachmentThumbnailsDataForIssue(
                issueKey = issueKey,
            )
            mutableIssueAttachments.emit(attachments)
            mutableInitialAttachments.emit(attachments)
        }

    /**
     * Called from start for each successful load; suspends until the config flow completes.
     */
    internal suspend fun getFormAdditionalData(form: FormData, issueId: Int) {
        // Only questions with a jiraField contribute, in the questions' map order; a form without
        // design or questions sends an empty field list.
        val postContent = form.design?.questions
            ?.filter { (_, questionData) -> questionData.jiraField != null }
            ?.mapNotNull { (_, questionData) ->
                questionData.jiraField
            } ?: emptyList()

        // Configs are applied to the matching questions; the merged form becomes both the live
        // form and the discard snapshot.
        val resultForm = Ref.ObjectRef<FormData>().apply { element = form }
        formsInteractor.getQuestionFieldsConfig(
            issueId = issueId,
            formId = form.id.stringvalue,
            fields = postContent,
        ).collect(FormAdditionalDataCollector(form, resultForm, this))
    }

    /**
     * Edit mode also gates addAttachment: an upload that finishes while this is false is handled
     * as a failure.
     */
    fun changeEditMode(isEnabled: Boolean) {
        viewModelScope.launch {
            mutableIsEditEnabled.emit(isEnabled)
        }
    }

    /**
     * Re-runs start with the stored keys and forced = true.
     */
    fun refresh() {
        mutableIssueId.value?.let { start(issueKey, it, formId, projectId, true) }
    }

    /**
     * Copies the form, its state and its answer map with one entry replaced. If the state has no
     * answer map, the result is an empty map rather than one holding this answer; a null form or
     * state stays null.
     */
    fun updateAnswer(questionKey: String, updatedAnswer: FormAnswer) {
        viewModelScope.launch {
            mutableForm.emit(
                value = form.value?.copy(
                    state = form.value?.state?.copy(
                        answers = form.value?.state?.answers
                            ?.toMutableMap()
                            ?.apply { put(questionKey, updatedAnswer) }
                            ?: emptyMap()
                    )
                )
            )
        }
    }

    /**
     * Leaves edit mode and cancels the pending upload before building the request.
     */
    fun saveForm() {
        changeEditMode(false)
        uploadJob?.cancel()

        val currentForm = mutableForm.value
        // Each design question gets its edited answer, else its design default, else an empty
        // FormAnswer. Example: with questions a and b where only a was edited, a's edit and b's
        // default are sent.
        val answers = currentForm?.design?.questions?.mapValues { (key, questionData) ->
            form.value?.state?.answers?.get(key) ?: questionData.defaultAnswer ?: FormAnswer()
        } ?: emptyMap()

        viewModelScope.launch {
            _isLoading.emit(true)
            // If start has not run or the form has not loaded, issue id 0 and an empty form id are
            // sent.
            val state = formsInteractor.updateForm(
                issueId = issueId.value ?: 0,
                issueKey = issueKey,
                formId = currentForm?.id?.stringvalue ?: "",
                answers = answers,
            )
            // A 2xx response reported as an HttpException still counts as success
            val httpCode = if (state is Result.Error) (state.error as? HttpException)?.code() else null
            // Example: a Result.Error wrapping an HttpException with code 204 passes; code 404 or
            // a non-HTTP error skips the toast, the dialog and the result.
            if (state is Result.Success || (httpCode != null && httpCode in 200..299)) {
                CoreApp.showToastShort(CoreApp.getString(R.string.success))
                viewModelScope.launch {
                    mutableBottomSheet.emit(getSubmitDialog())
                }
                setResult()
            }
            // This handler only clears loading, and the next line clears it again in every case.
            state.handleError { _, _ ->
                _isLoading.value = false
            }

            _isLoading.emit(false)
            // After five seconds the thumbnails are fetched again, replacing both the shown list
            // and the discard snapshot.
            delay(TimeUnit.SECONDS.toMillis(5))
            val attachmentJob = getAttachmentJob(issueKey)
            attachmentJob.await()
        }
    }

    /**
     * Launched separately so the caller doesn't wait on emit, which can suspend until collectors
     * take the value.
     */
    private fun setResult() {
        viewModelScope.launch {
            mutableResult.emit(FormResult(code = Activity.RESULT_OK))
        }
    }

    /**
     * All three callbacks leave edit mode. Only confirm changes the status: it locks the form when
     * its submit settings ask for lock, otherwise it submits.
     */
    internal fun getSubmitDialog(): DialogData = initConfirmationDialog(
        title = "Submit form",
        message = "Customer edits will close once this form is submitted.",
        onConfirm = {
            updateStatus(if (form.value?.design?.settings?.submit?.lock == true) Action.Lock else Action.Submit)
            viewModelScope.launch {
                mutableIsEditEnabled.emit(false)
            }
        },
        onCancel = {
            viewModelScope.launch {
                mutableIsEditEnabled.emit(false)
            }
        },
        onDismiss = {
            viewModelScope.launch {
                mutableIsEditEnabled.emit(false)
            }
        }
    )

    /**
     * Shows the file at once as a local entry built from its URI, name and MIME type, then uploads
     * it to the project. A null file is only logged.
     */
    fun addAttachment(questionKey: String, file: AtlassianMediaUploader.FileContainer?) {
        LogUtilities.log("Forms screen attachment added: file = $file")
        file ?: return
        val newAttachment = IssueAttachmentData(
            issueKey,
            "",
            "",
            "",
            file.uri.toString(),
            true,
            file.uri,
            file.name,
            file.mimeType,
        )
        viewModelScope.launch {
            mutableIssueAttachments.emit(mutableIssueAttachments.value.addItem(newAttachment))
        }
        uploadJob = viewModelScope.launch {
            val uploadFileState = mediaRepository.uploadFile(file, projectId)
            LogUtilities.log("Forms upload attachment result =$uploadFileState")
            when {
                // Success needs a non-null upload result and edit mode still on. Otherwise the
                // local entry is removed and an error toast shows.
                isEditEnabled.value && uploadFileState != null -> {
                    // The entry is replaced by a copy with isTemp = false.
                    val newList = issueAttachments.value
                        .removeItem(newAttachment)
                        .addItem(newAttachment.copy(isTemp = false))
                    mutableIssueAttachments.emit(newList)

                    // The uploaded file is appended to the question's current files, starting from
                    // an empty answer if the question has none.
                    val answer = form.value?.state?.answers?.get(questionKey) ?: FormAnswer()
                    updateAnswer(
                        questionKey = questionKey,
                        updatedAnswer = answer.copy(
                            files = answer.files.orEmpty().addItem(uploadFileState.toFormFile())
                        )
                    )
                }

                else -> {
                    CoreApp.showToastShort(CoreApp.getString(R.string.error_message))
                    mutableIssueAttachments.emit(mutableIssueAttachments.value.removeItem(newAttachment))
                }
            }
        }
    }

    /**
     * The upload is cancelled first, so a late upload can't add its file after the lists are
     * restored.
     */
    fun discardChanges() {
        uploadJob?.cancel()
        viewModelScope.launch {
            mutableForm.emit(mutableInitialForm.value)
            mutableIssueAttachments.emit(mutableInitialAttachments.value)
        }

        changeEditMode(false)
    }

    /**
     * Runs the chosen menu action; External and Internal switch the visibility to the opposite
     * value.
     */
    fun onActionSelected(action: MoreOption) {
        LogUtilities.log("form action selected: $action")
        when (action) {
            MoreOption.Delete -> {
                viewModelScope.launch {
                    // Delete uses the formId stored by start, while saveForm uses the id of the
                    // loaded form.
                    val state = formsInteractor.deleteForm(
                        issueId = issueId.value ?: 0,
                        issueKey = issueKey,
                        formId = formId,
                    )
                    // A 2xx response reported as an HttpException still counts as success
                    val httpCode = if (state is Result.Error) (state.error as? HttpException)?.code() else null
                    if (state is Result.Success || (httpCode != null && httpCode in 200..299)) {
                        CoreApp.showToastShort(R.string.success)
                        // shouldFinish tells observers the form itself is gone, not just updated.
                        mutableResult.emit(FormResult(code = Activity.RESULT_OK, shouldFinish = true))
                    }
                    state.handleError { _, _ -> }
                }
            }

            MoreOption.Submit -> {
                // Forms whose design locks on submit use Lock and Unlock; others use Submit and
                // Reopen.
                updateStatus(if (form.value?.design?.settings?.submit?.lock == true) Action.Lock else Action.Submit)
            }

            MoreOption.Reopen -> {
                updateStatus(if (form.value?.design?.settings?.submit?.lock == true) Action.Unlock else Action.Reopen)
            }

            MoreOption.External -> updateVisibility(Visibility.Internal)
            MoreOption.Internal -> updateVisibility(Visibility.External)
            MoreOption.DownloadPdf,
            MoreOption.DownloadRichPdf,
            MoreOption.DownloadXlsx,
            -> viewModelScope.launch {
                // DownloadXlsx takes the else branch.
                val fileType = when (action) {
                    MoreOption.DownloadPdf -> FileType.Pdf
                    MoreOption.DownloadRichPdf -> FileType.RichPdf
                    else -> FileType.Xlsx
                }

                // The form's design name is the file title, or empty if the form has not loaded.
                formsInteractor.downloadFile(
                    formTitle = form.value?.design?.settings?.name ?: "",
                    filetype = fileType,
                    formId = formId,
                    issueKey = issueKey,
                    issueId = issueId.value
                        ?: 0
                )
            }
        }
    }

    /**
     * On success, reports a result and calls refresh, whose forced reload rebuilds the menu for
     * the new status. Errors go to handleError with FormsViewModelUpdateStatusHandler.
     */
    private fun updateStatus(formAction: Action) {
        viewModelScope.launch {
            // On success, the reload started by refresh clears loading when getForm emits.
            _isLoading.value = true
            val state = formsInteractor.updateFormStatus(
                issueKey = issueKey,
                issueId = issueId.value ?: 0,
                formId = formId,
                action = formAction,
            )
            // A 2xx response reported as an HttpException still counts as success
            val httpCode = if (state is Result.Error) (state.error as? HttpException)?.code() else null
            if (state is Result.Success || (httpCode != null && httpCode in 200..299)) {
                CoreApp.showToastShort(R.string.success)
                setResult()
                refresh()
            }
            state.handleError(additionalHandler = FormsViewModelUpdateStatusHandler(this@FormsViewModel))
        }
    }

    /**
     * Follows the updateStatus flow, but emits the result before the toast and uses
     * FormsViewModelUpdateVisibilityHandler for errors.
     */
    private fun updateVisibility(visibility: Visibility) {
        viewModelScope.launch {
            _isLoading.value = true
            val state = formsInteractor.updateFormVisibility(
                issueKey = issueKey,
                issueId = issueId.value ?: 0,
                formId = formId,
                visibility = visibility,
            )
            // A 2xx response reported as an HttpException still counts as success
            val httpCode = if (state is Result.Error) (state.error as? HttpException)?.code() else null
            if (state is Result.Success || (httpCode != null && httpCode in 200..299)) {
                setResult()
                CoreApp.showToastShort(R.string.success)
                refresh()
            }
            state.handleError(additionalHandler = FormsViewModelUpdateVisibilityHandler(this@FormsViewModel))
        }
    }

    /**
     * title is the menu label; enabled is written by initFormOverflowMenuItems.
     */
    enum class MoreOption(val title: String, var enabled: Boolean = true) {
        Delete(CoreApp.getString(R.string.delete)),
        Submit("Close customer edits"),
        Reopen("Open customer edits"),
        External("Make form internal"),
        Internal("Make form external"),
        DownloadPdf("Download PDF"),
        DownloadRichPdf("Download Rich PDF"),
        DownloadXlsx("Download XLSX"),
        ;

        val isDownload get() = this == DownloadPdf || this == DownloadXlsx
    }

    class Factory @Inject constructor(
        private val formsInteractor: FormsInteractorImpl,
        private val mediaRepository: MediaRepository,
    ) : ViewModelProvider.Factory {

        /**
         * Builds only FormsViewModel; require throws IllegalArgumentException for any other class,
         * so the unchecked cast below holds.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass == FormsViewModel::class.java)

            @Suppress("UNCHECKED_CAST")
            return FormsViewModel(
                formsInteractor = formsInteractor,
                mediaRepository = mediaRepository,
            ) as T
        }
    }
}
