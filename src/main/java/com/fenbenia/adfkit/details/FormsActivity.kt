/*
 * Shows one form of an issue and lets the user attach files to its questions. On creation the
 * activity injects its dependencies, reads the intent extras into the view model, registers a
 * launcher for activity results and sets a Compose screen. That screen collects each view model
 * stream as state and hands them to the form content. A returned activity result is read into a
 * file container and passed with its question key back to the view model.
 */
package com.fenbenia.adfkit.details

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.fenbenia.adfkit.adfUI.AdfUiInteractor
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.getFileName
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.PullRefreshIndicator
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.pullRefresh
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.rememberPullRefreshState
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormData
import net.obrino.jiraconnectandroid.core.repository.media.AtlassianMediaUploader
import net.obrino.jiraconnectandroid.core.repository.media.MediaRepository
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData

class FormsActivity : ComponentActivity() {

    /**
     * The delegate builds the view model on first access through the injected factory, so nothing
     * may touch it before injection in onCreate.
     */
    internal val viewModel: FormsViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var media: MediaRepository

    @Inject
    lateinit var adfUiInteractor: AdfUiInteractor

    @Inject
    lateinit var viewModelFactory: FormsViewModel.Factory

    lateinit var onActivityResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initArgs, whose first use of viewModel reads the lateinit factory;
        // reversed, that access would throw.
        AndroidInjection.inject(this)

        // If the intent has no issueKey, the view model is never started.
        initArgs()

        // Registered in onCreate because a launcher has to be registered before the activity
        // reaches the started state.
        onActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            applyResult(result)
        }

        setContent {
            Screen()
        }
    }

    @Composable
    private fun Screen() {
        val title = viewModel.title.collectAsState()
        val issueId = viewModel.issueId.collectAsState()
        val data = viewModel.form.collectAsState()
        val isLoading = viewModel.isLoading.collectAsState()
        val issueAttachments = viewModel.issueAttachments.collectAsState()
        // These three flows are collected with a null initial value; the other streams are read
        // without one, so they need a current value of their own.
        val dialogMessage = viewModel.message.collectAsState(null)
        val result = viewModel.result.collectAsState(null)
        val isEditEnabled = viewModel.isEditEnabled.collectAsState()
        val moreOptions = viewModel.moreOptions.collectAsState()
        val bottomSheet = viewModel.bottomSheet.collectAsState(null)


        FenbeNiaTheme {
            // State holders are passed, not their values, so the content reads each value where it
            // is used.
            FormsScreenContent(
                bottomSheet,
                dialogMessage,
                this@FormsActivity,
                result,
                title,
                isEditEnabled,
                moreOptions,
                isLoading,
                data,
                issueId,
                issueAttachments
            )
        }
    }

    @Composable
    internal fun FormView(
        data: FormData,
        issueId: Int?,
        isEditEnabled: Boolean,
        attachmentData: ImmutableList<AttachmentData>,
        interactor: AdfUiInteractor,
        dialogListener: (DialogData) -> Unit,
        isLoading: Boolean
    ) {

        // A pull gesture asks the view model to refresh; isLoading drives the spinner.
        val pullRefreshState = rememberPullRefreshState(isLoading, { viewModel.refresh() })

        // A form with no design yields an empty node list; the immutable copy gives Compose a
        // stable parameter.
        val nodes = (data.design?.layout ?: emptyList()).toImmutableList()

        Box(
            Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
        ) {
            LazyColumn {

                // FormViewListContent returns a function that is applied right away to this
                // LazyColumn scope.
                FormViewListContent(
                    nodes = nodes,
                    adfUiInteractor = interactor,
                    isEditEnabled = isEditEnabled,
                    issueId = issueId,
                    form = data,
                    attachmentData = attachmentData,
                    dialogListener = dialogListener,
                    activity = this@FormsActivity
                )(this)
            }

            // Declared after the list inside the Box, so the indicator draws on top of it at the
            // top centre.
            PullRefreshIndicator(
                isLoading,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter),
                contentColor = MaterialTheme.colorScheme.primary
            )

        }
    }

    @Preview
    @Composable
    fun MyComposable() {
    }


    @Preview
    @Composable
    fun Preview() {
        MyComposable()
    }


    private fun initArgs() {

        val issueKey = intent.getStringExtra("issueKey")
        val formId = intent.getStringExtra("formId") ?: ""
        // A missing issueId arrives as -1.
        val issueId = intent.getIntExtra("issueId", -1)
        val projectId = intent.getStringExtra("projectId") ?: ""

        issueKey?.let {
            viewModel.start(issueKey, issueId, formId, projectId)
        }
    }

    private fun applyResult(result: ActivityResult?) {
        // Null when there is no result, the result has no URI, or the stream cannot be opened; use
        // closes the stream after reading.
        val fileContainer =
                result?.data?.data?.let { uri ->

                    CoreApp.context.contentResolver.openInputStream(uri).use { inputStream ->
                        inputStream?.readBytes()?.let { bytes ->
                            val name = CoreApp.context.getFileName(uri)
                            // A URI with no known MIME type is sent as application/octet-stream.
                            val type =
                                    CoreApp.context.contentResolver.getType(uri)
                                            ?: "application/octet-stream"
                            AtlassianMediaUploader.FileContainer(uri, bytes, name, type)
                        }
                    }
                }

        val questionKey = (result?.data?.getStringExtra("questionKey") ?: "")
        // Called even when the container is null, for example when the picker returns no data, so
        // the view model handles that case.
        viewModel.addAttachment(questionKey, fileContainer)
    }
}
