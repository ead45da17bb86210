/*
 * Hosts the Compose screen that creates or edits a project version. onCreate injects dependencies,
 * starts collectors on the view model's message and navigation flows, and passes the "version" and
 * "projectKey" extras to the view model. It then sets the content. The activity finishes with
 * RESULT_OK when the view model emits Finish, putting that destination's data under "version".
 */
package net.obrino.jiraconnectandroid.project.versions.create

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.VersionData

class CreateVersionActivity : ComponentActivity() {

    @Inject
    lateinit var viewModelFactory: CreateVersionViewModel.Factory

    /**
     * This is created lazily through the injected factory on first access.
     */
    private val viewModel: CreateVersionViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before bindFlows, which is the first to touch viewModel; without it the
        // lateinit factory is unset and access throws.
        AndroidInjection.inject(this)
        bindFlows()
        initArgs()
        setContent {
            // Back navigation reports RESULT_OK with no result intent.
            CreateVersionScreen(
                viewModel = viewModel,
                onBackPressed = {
                    setResult(Activity.RESULT_OK)
                    onBackPressedDispatcher.onBackPressed()
                }
            )
        }
    }

    private fun initArgs() {
        val data: VersionData? = intent.run {
            // API 33 and later use the typed overload. A missing extra yields null, which the view
            // model treats as create mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra("version", VersionData::class.java)
            } else {
                getParcelableExtra<VersionData>("version")
            }
        }
        val projectKey = intent.getStringExtra("projectKey")
        viewModel.setData(data, projectKey)
    }

    private fun bindFlows() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts each time
            // it returns to that state.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.message.collect { message ->
                    if (message != null) {
                        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationAction.collect { destination ->
                    when (destination) {
                        is CreateVersionViewModel.Destination.Finish -> {
                            // Finish carries null after a create and the merged VersionData after
                            // an update.
                            val intent = Intent()
                            intent.putExtra("version", destination.data)
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        }
    }
}
