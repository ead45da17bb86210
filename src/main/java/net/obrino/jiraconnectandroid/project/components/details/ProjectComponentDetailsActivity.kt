/*
 * Hosts the Compose screen for viewing or creating a project component and turns view model events
 * into Android side effects. On creation it injects the view model factory, starts collecting the
 * view model's message and navigation flows, then loads the component from the launching intent or
 * starts a new one for a project key. Toast messages and navigation both come from those flows.
 * Navigation either returns RESULT_OK and finishes, or opens OuterFragmentActivity on an issue
 * search.
 */
package net.obrino.jiraconnectandroid.project.components.details

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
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
import net.obrino.jiraconnectandroid.core.repository.project.components.entity.ProjectComponentData
import net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsViewModel.Destination.Finish
import net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsViewModel.Destination.IssuesInComponent
import net.obrino.jiraconnectandroid.project.components.details.screen.ProjectComponentsDetailsScreen
import net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity
import android.content.Intent

/**
 * View for creating / editing a component.
 */
class ProjectComponentDetailsActivity : ComponentActivity() {

	/**
	 * Set by AndroidInjection.inject in onCreate; it must be set before viewModel is first read.
	 */
	@Inject
	lateinit var viewModelFactory: ProjectComponentDetailsViewModel.Factory

	/**
	 * Built lazily on first access, so this delegate depends on the injected factory already being
	 * in place.
	 */
	private val viewModel: ProjectComponentDetailsViewModel by viewModels {
		viewModelFactory
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Must run before bindFlows and initArgs, since both read viewModel and so need
		// viewModelFactory.
		AndroidInjection.inject(this)
		bindFlows()
		initArgs()
		setContent {
			val darkTheme = viewModel.darkTheme.collectAsState()
			Screen()
		}
	}

	private fun initArgs()
	{
		// On API 33 and above the typed overload is used; older versions fall back to the generic
		// one.
		val component = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			intent.getParcelableExtra("component", ProjectComponentData::class.java)
		} else {
			intent.getParcelableExtra<ProjectComponentData>("component")
		}

		// An existing component means editing it; otherwise a new one is created, and projectKey
		// is null if the extra is missing.
		if(component != null)
		{
			viewModel.setComponent(component)
		}
		else
		{
			val projectKey = intent.getStringExtra("projectKey")
			viewModel.createComponent(projectKey)
		}
	}

	private fun bindFlows() {
		lifecycleScope.launch {
			// Collection runs only while STARTED and restarts each time the activity returns to
			// that state.
			lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.message.collect {
					// A null message means there is nothing to show.
					if (it != null) {
						Toast.makeText(applicationContext, it, Toast.LENGTH_LONG).show()
					}
				}
			}
		}

		lifecycleScope.launch {
			lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.navigationAction.collect {
					when (it) {
						null -> {
							//do nothing
						}
						// Returns RESULT_OK to the caller and closes this screen.
						Finish -> {
							setResult(Activity.RESULT_OK)
							finish()
						}
						is IssuesInComponent -> {
							// Opens issue search with the component's filter; this activity is not
							// finished.
							val exitToBoardIntent = Intent(this@ProjectComponentDetailsActivity, OuterFragmentActivity::class.java)
							exitToBoardIntent.putExtra("destination_type", "issueSearch")
							exitToBoardIntent.putExtra("minimizedState", true)
							exitToBoardIntent.putExtra("minimizedState", true)
							exitToBoardIntent.putExtra("filter", it.filter)
							startActivity(exitToBoardIntent)
						}
					}
				}
			}
		}
	}

	@Composable
	private fun Screen() {
		FenbeNiaTheme {
			Surface(
				modifier = Modifier.fillMaxSize(),
				color = MaterialTheme.colorScheme.background
			) {
				val navController = rememberNavController()
				NavigationContainer(navController = navController)
			}
		}
	}

	@Composable
	fun NavigationContainer(navController: NavHostController) {
		NavHost(
			navController = navController,
			startDestination = "details"
		) {
			// Back goes through the dispatcher, so registered back callbacks still apply.
			composable("details") {
				ProjectComponentsDetailsScreen(
					viewModel = viewModel,
					onBack = {
						onBackPressedDispatcher.onBackPressed()
					}
				)
			}
		}
	}
}
