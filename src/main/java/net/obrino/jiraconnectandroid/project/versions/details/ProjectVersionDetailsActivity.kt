/*
 * Shows one project version in a Compose screen and turns the view model's flows into side
 * effects. onCreate injects first, registers the result launcher, starts collecting flows, then
 * seeds the view model from the launching intent's "version" and "projectKey" extras. Messages
 * become long toasts. Navigation either finishes with RESULT_OK, opens CreateVersionActivity and
 * passes an OK result's version to updateData, or opens OuterFragmentActivity on an issue search
 * with a filter.
 */
package net.obrino.jiraconnectandroid.project.versions.details

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionData
import net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity
import net.obrino.jiraconnectandroid.project.versions.create.CreateVersionActivity
import net.obrino.jiraconnectandroid.project.versions.details.ProjectVersionDetailsViewModel.Destination

class ProjectVersionDetailsActivity : ComponentActivity() {

    @Inject
    lateinit var viewModelFactory: ProjectVersionDetailsViewModel.Factory

    /**
     * The delegate resolves lazily on first access, so viewModelFactory must already be injected
     * by then, which the inject call at the start of onCreate ensures.
     */
    private val viewModel: ProjectVersionDetailsViewModel by viewModels { viewModelFactory }

    lateinit var onActivityResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidInjection.inject(this)

        // Registration must happen before the activity reaches STARTED, so it stays in onCreate
        // rather than being deferred to the first edit.
        onActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::applyResult
        )

        bindFlows()

        initArgs()

           setContent {
                // The screen's trailing callback reports RESULT_OK to the caller before leaving
                // through the back dispatcher.
                ProjectVersionDetailsScreen(viewModel) {
                    setResult(Activity.RESULT_OK)
                    onBackPressedDispatcher.onBackPressed()
                }
            }
    }

    private fun applyResult(result: ActivityResult?) {
        // A cancelled or null result, or an OK result without a "version" parcelable, leaves the
        // view model untouched.
        if(result?.resultCode == RESULT_OK) {
            result.data.getVersionFromIntent()?.let {
                viewModel.updateData(it)
            }
        }
    }

    private fun initArgs() {
        viewModel.setData(
            intent.getVersionFromIntent(),
            intent.getStringExtra("projectKey")
        )
    }

    /**
     * API 33 and later use the typed overload, older releases the untyped one. A null intent or a
     * missing extra yields null.
     */
    private fun Intent?.getVersionFromIntent(): VersionData? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this?.getParcelableExtra("version", VersionData::class.java)
        } else {
            @Suppress("DEPRECATION")
            this?.getParcelableExtra("version")
        }
    }

    private fun bindFlows() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on return, so
            // toasts and navigation are only acted on while visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.message.collect {
                    it.processMessage()
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationAction.collect {
                    when (it) {
                        Destination.Finish -> {
                            setResult(RESULT_OK)
                            finish()
                        }
                        is Destination.Edit -> {
                            // Launched through the registered launcher so that the edited version
                            // comes back into applyResult.
                            onActivityResult.launch(
                                Intent(this@ProjectVersionDetailsActivity, CreateVersionActivity::class.java).apply {
                                    putExtra("version", it.data)
                                    putExtra("projectKey", it.projectKey)
                                }
                            )
                        }
                        is Destination.Filter -> {
                            startActivity(
                                Intent(this@ProjectVersionDetailsActivity, OuterFragmentActivity::class.java).apply {
                                    putExtras(
                                        bundleOf(
                                            "destination_type" to "issueSearch",
                                            "minimizedState" to false
                                        ).apply {
                                            // The filter is added to the bundle under "filter",
                                            // next to the keys that select the issue search
                                            // destination.
                                            putParcelable("filter", it.filterData)
                                        }
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Null messages are ignored, so no empty toast is shown.
     */
    private fun String?.processMessage() {
        this?.let {
            Toast.makeText(applicationContext, it, Toast.LENGTH_LONG).show()
        }
    }
}

const val projectIdBundleKey = "projectId"
const val projectKeyBundleKey = "projectKey"
const val versionBundleKey = "version"
