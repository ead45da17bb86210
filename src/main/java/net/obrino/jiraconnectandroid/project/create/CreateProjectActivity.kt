/*
 * Hosts a two-step project creation flow in Compose: an injected factory builds one shared view
 * model, a nav host moves from template selection to a second step, and the toolbar's back icon
 * either leaves the activity or returns to the first step. Lifecycle-bound collectors show each
 * non-null message as a toast and, on every success emission, set RESULT_OK and finish.
 */
package net.obrino.jiraconnectandroid.project.create

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon
import net.obrino.jiraconnectandroid.project.R

class CreateProjectActivity : ComponentActivity() {

    @Inject
    lateinit var viewModelFactory: CreateProjectViewModel.Factory

    /**
     * The factory is read lazily on first access to viewModel, so injection has to happen before
     * anything touches viewModel.
     */
    private val viewModel by viewModels<CreateProjectViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before bindFlows and setContent, because both read viewModel and so
        // need viewModelFactory.
        AndroidInjection.inject(this)

        bindFlows()
        setContent {
            FenbeNiaTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    Screen()
                }
            }
        }
    }

    private fun bindFlows() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and starts a fresh collect on the
            // next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.message.collect {
                    // A null message is skipped, so null means there is nothing to show.
                    it?.let {
                        Toast.makeText(applicationContext, it, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.successAction.collect {
                    // Each success emission ends the activity with RESULT_OK and no result data.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    @Composable
    private fun Screen() {
        val navController = rememberNavController()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // On the first route the icon behaves like system back; on step2 it pops back to
            // template selection.
            TopActionBarWithNavigationIcon(text = stringResource(R.string.add_project_select_template_title),
                onNavIconClicked = {
                    val currentDestination = navController.currentDestination
                    if (currentDestination != null && currentDestination.route == "create_project")
                        onBackPressedDispatcher.onBackPressed()
                    else {
                        navController.popBackStack()
                        // clear is called only on this path; system back on step2 is handled by
                        // the nav host and does not reach it.
                        viewModel.clear()
                    }
                })

            NavigationContainer(navController = navController)
        }
    }

    @Composable
    fun NavigationContainer(navController: NavHostController) {

        // These route strings must match the "create_project" check in Screen, or the back icon
        // picks the wrong branch.
        NavHost(navController, startDestination = "create_project") {
            composable("create_project") {
                // The selection is stored in the shared viewModel before navigating, so step2
                // works from that same instance.
                CreateProjectScreen(viewModel = viewModel, onSelected = {
                    viewModel.onTemplateSelected(it)
                    navController.navigate("step2")
                })
            }

            composable("step2") {
                CreateProjectStep2Screen(viewModel)
            }
        }
    }
}
