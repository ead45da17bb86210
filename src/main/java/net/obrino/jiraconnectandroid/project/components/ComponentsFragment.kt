/*
 * Shows a project's components in a Compose screen and opens the component details activity,
 * either in create mode or for a selected component. In onAttach the fragment is injected, the
 * activity-result launcher is registered and the app bar parameters are set. Later, init reads the
 * project key from a bundle and starts the view model. Once the view exists, bindFlows collects
 * the view model's navigation events and the app bar's selected menu item, and turns each into an
 * intent sent through the shared launcher. The create action can come from the options menu or
 * from the app bar view model, and both paths build the same intent.
 */
package net.obrino.jiraconnectandroid.project.components

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.AppBar
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.AppBarParameters
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.AppBarViewModel
import net.obrino.jiraconnectandroid.core.xmlUi.components.Initializable
import net.obrino.jiraconnectandroid.project.R
import net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsActivity

class ComponentsFragment : Fragment(), Initializable {

    @Inject
    lateinit var viewModelFactory: ComponentsViewModel.Factory
    /**
     * The factory is only read when viewModel is first accessed, so viewModel must not be touched
     * before onAttach has run injection.
     */
    internal val viewModel: ComponentsViewModel by viewModels { viewModelFactory }
    internal val appBarViewModel: AppBarViewModel by viewModels()

    /**
     * This is assigned in onAttach, and launching before then throws because the property is
     * lateinit. Registering there meets the rule that registerForActivityResult be called before
     * the fragment is created. The result callback is empty, so returned results are ignored.
     */
    lateinit var onActivityResult: ActivityResultLauncher<Intent>

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items already in the menu, so only this list's menu is shown and
        // items are not duplicated.
        menu.clear()
        inflater.inflate(R.menu.project_components_list_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_create -> {
                val intent = Intent(context, ProjectComponentDetailsActivity::class.java)

                // "create" mode carries only the project key, while the "details" path in
                // bindFlows sends the component itself.
                intent.putExtra("destination", "create")
                intent.putExtra("projectKey", viewModel.projectKey)
                onActivityResult.launch(intent)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun init(bundle: Bundle) {
        appBarViewModel.setParams(
            scope = lifecycleScope,
            params = AppBarParameters(
                menuActionItems = R.menu.project_components_list_menu,
                navigationIconType = AppBar.NavigationType.Back
            )
        )

        // When the key is missing, the code only logs, start is never called and the view model is
        // not started.
        val projectKey = bundle.getString("projectKey")
        if (projectKey != null)
            viewModel.start(projectKey)
        else LogUtilities.log("ERROR: ProjectKey = null, impossible to fetch components")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the framework does not call onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        this.setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen before anything reads viewModel, because its factory is filled in
        // here.
        AndroidSupportInjection.inject(this)

        this.onActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

        appBarViewModel.setParams(
            scope = lifecycleScope,
            params = AppBarParameters(
                menuActionItems = R.menu.project_components_list_menu,
                navigationIconType = AppBar.NavigationType.Back
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindFlows()
    }

    private fun bindFlows() {
        // repeatOnLifecycle cancels collection when the view falls below STARTED and restarts it
        // on return, so no activity is launched while the fragment is stopped. Scoping to
        // viewLifecycleOwner ends the collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigateToDetails.collect { data ->
                    val intent = Intent(context, ProjectComponentDetailsActivity::class.java)

                    intent.putExtra("destination", "details")
                    intent.putExtra("component", data)
                    onActivityResult.launch(intent)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted menu item id is matched against the create action, and other ids
                // are ignored.
                appBarViewModel.selectedMenuItem.collect {
                    when (it) {
                        R.id.action_create -> {
                            val intent = Intent(context, ProjectComponentDetailsActivity::class.java)

                            intent.putExtra("destination", "create")
                            intent.putExtra("projectKey", viewModel.projectKey)
                            onActivityResult.launch(intent)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view rather than to the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FenbeNiaTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background
                    ) {
                        // Choosing a component only hands it to the view model. The details
                        // activity opens when navigateToDetails then emits, and bindFlows collects
                        // that.
                        ComponentsScreen(viewModel) { viewModel.setSelectedComponent(it) }
                    }
                }
            }
        }
    }

    @Composable
    fun NavigationContainer(isDarkMode: Boolean, navController: NavHostController) {
        NavHost(navController = navController, startDestination = "componentsList") {
            composable("componentsList") {
                // In this graph, a selection is stored in the view model and then the route
                // switches to componentDetails inside the same NavHost.
                ComponentsScreen(viewModel) {
                    viewModel.setSelectedComponent(it)
                    navController.navigate("componentDetails")
                }
            }
            composable("componentDetails") {
            }
        }
    }
}
