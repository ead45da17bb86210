/*
 * Shows dashboards in a two-route Compose navigation graph: one route shows a single dashboard by
 * id, and the other is a picker. The intent extra "dashboardId" decides which route opens first.
 * The injected view-model factories are needed inside setContent, so injection has to happen
 * before the UI is built. Choosing a dashboard in the picker moves to the dashboard route. Back
 * from the picker either leaves the activity or returns to the earlier route, depending on where
 * navigation started.
 */
package com.fenbenia.dashboards

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.fenbenia.dashboards.details.DashboardScreen
import com.fenbenia.dashboards.details.DashboardScreenAction
import com.fenbenia.dashboards.details.DashboardViewModel
import com.fenbenia.dashboards.picker.DashboardPickerScreen
import com.fenbenia.dashboards.picker.DashboardPickerScreenAction
import com.fenbenia.dashboards.picker.DashboardPickerViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme

class DashboardsActivity : ComponentActivity() {

    /**
     * Set by AndroidInjection.inject in onCreate; being lateinit, reading either factory before
     * that throws.
     */
    @Inject lateinit var detailsViewModelFactory: DashboardViewModel.Factory
    @Inject lateinit var pickerViewModelFactory: DashboardPickerViewModel.Factory

    /**
     * Enum names double as route strings; the Dashboard route adds an id segment, e.g.
     * "Dashboard/{dashboardId}".
     */
    enum class Destination {
        Dashboard,
        Picker
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Runs before setContent because the composables below read both factories.
        AndroidInjection.inject(this)

        val initialDashboardId = intent.getStringExtra("dashboardId")

        // Without a dashboard id the picker is shown first, otherwise the dashboard itself
        val startDestination = if(initialDashboardId.isNullOrBlank()) {
            // Example: an extra of "42" gives "Dashboard/42", while a missing or whitespace-only
            // extra gives "Picker".
            Destination.Picker.name
        } else "${Destination.Dashboard.name}/$initialDashboardId"

        setContent {

            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {

                FenbeNiaTheme {

                val navController = rememberNavController()

                NavHost(
                    navController = navController,
                    startDestination = startDestination,
                ) {

                    composable("${Destination.Dashboard.name}/{dashboardId}") { backStackEntry ->

                        val dashboardId = backStackEntry.arguments?.getString("dashboardId") ?: intent.getStringExtra("dashboardId")

                        // Inside NavHost the view model is scoped to this back stack entry, so
                        // each dashboard route instance gets its own model from the factory.
                        val model: DashboardViewModel = viewModel(factory = detailsViewModelFactory)

                        val configuration = LocalConfiguration.current

                        // Keyed on Unit, so start runs once when this entry enters composition,
                        // not on each recomposition; dashboardId can still be null if neither
                        // argument nor extra exists.
                        LaunchedEffect(Unit) {
                            model.start(dashboardId)
                        }

                        // Called on every recomposition, so a width change, e.g. after rotation,
                        // reaches the model.
                        model.setScreenWidth(configuration.screenWidthDp)

                        DashboardScreen(
                            state = model.state,
                            actionListener = { action ->

                                when (action) {
                                    is DashboardScreenAction.OnBackPressed -> onBackPressedDispatcher.onBackPressed()
                                    is DashboardScreenAction.OnRefresh -> Unit
                                }
                            }
                        )
                    }

                    composable(Destination.Picker.name) {

                        val model: DashboardPickerViewModel = viewModel(factory = pickerViewModelFactory)

                        // Initial load without the true flag that the refresh action passes.
                        LaunchedEffect(Unit) {
                            model.start()
                        }

                        DashboardPickerScreen(
                            state = model.state,
                            actionListener = { action ->

                                when (action) {
                                    is DashboardPickerScreenAction.OnBackPressed -> {
                                        // When the picker is the start route it is the only entry,
                                        // so back goes to the activity dispatcher; otherwise
                                        // popping returns to the dashboard below.
                                        if(startDestination == Destination.Picker.name) {
                                            onBackPressedDispatcher.onBackPressed()
                                        }
                                        else {
                                            navController.popBackStack()
                                        }
                                    }
                                    is DashboardPickerScreenAction.OnRefresh -> model.start(true)
                                    is DashboardPickerScreenAction.OnFavoriteChanged -> model.onFavoriteChanged(action.dashboard, action.isFavorite)
                                    is DashboardPickerScreenAction.OnSearchQueryChanged -> model.changeSearchQuery(action.query)
                                    is DashboardPickerScreenAction.OnSelected -> {
                                        // Builds the route from the chosen dashboard's id, e.g. id
                                        // "7" gives "Dashboard/7", matching the template above.
                                        navController.navigate("${Destination.Dashboard.name}/${action.dashboard.id}")
                                    }
                                }
                            }
                        )
                    }
                }
                }
            }
        }
    }
}
