/*
 * Hosts the asset browser as a nested navigation flow from a schema list to an asset-type list to
 * an asset list, with asset details and asset creation opened through a separate full-screen
 * controller. The schema view model is built here from a factory, while the other two view models
 * are passed in, and every screen reads its view model's state and sends user actions back through
 * one listener. Each list's view model is cleared when the user leaves it and before the asset
 * list is filled again, so a screen never shows data from an earlier selection.
 */
package com.fenbenia.assets.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.fenbenia.assets.AssetsActivity
import com.fenbenia.assets.ui.screens.children.assetList.AssetsListAction
import com.fenbenia.assets.ui.screens.children.assetList.AssetsListScreen
import com.fenbenia.assets.ui.screens.children.assetList.AssetsListViewModel
import com.fenbenia.assets.ui.screens.children.schema.AssetsSchemaListScreen
import com.fenbenia.assets.ui.screens.children.schema.AssetsSchemaListViewModel
import com.fenbenia.assets.ui.screens.children.schema.SchemaListAction
import com.fenbenia.assets.ui.screens.children.types.AssetTypesListAction
import com.fenbenia.assets.ui.screens.children.types.AssetTypesListScreen
import com.fenbenia.assets.ui.screens.children.types.AssetTypesListViewModel
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon

@Composable
internal fun AssetActivityScreen(
    workspaceId: String?,
    fullScreenNavController: NavHostController,
    onBackPressed: () -> Unit,
    schemaListFactory: AssetsSchemaListViewModel.Factory,
    assetTypesViewModel: AssetTypesListViewModel,
    assetsListViewModel: AssetsListViewModel
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so later
    // recompositions reuse the same schema view model rather than building a new one.
    val schemaViewModel: AssetsSchemaListViewModel = viewModel(factory = schemaListFactory)
    // Runs on every composition of this function, so start receives the current workspaceId each
    // time.
    schemaViewModel.start(workspaceId)

    FenbeNiaTheme {

        // A surface container using the 'background' color from the theme
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // This inner controller moves only between the three child list screens, while
            // fullScreenNavController leaves them for the details and create destinations.
            val controller = rememberNavController()
            Box(modifier = Modifier.fillMaxSize()) {
                // Box stacks its children in order, so the nav host below draws on top of this
                // toolbar.
                TopActionBarWithNavigationIcon(
                    text = "",
                    onNavIconClicked = { }
                )
                ChildrenNavigationContainer(
                    controller,
                    schemaViewModel,
                    assetTypesViewModel,
                    assetsListViewModel,
                    fullScreenNavController,
                    onBackPressed
                )
            }

        }
    }
}

@Composable
private fun ChildrenNavigationContainer(
    navController: NavHostController,
    schemaViewModel: AssetsSchemaListViewModel,
    assetTypesViewModel: AssetTypesListViewModel,
    assetsListViewModel: AssetsListViewModel,
    fullScreenNavController: NavHostController,
    onBackPressed: () -> Unit
) {
    // The route strings used here must match the literals passed to navigate and checked in
    // handleBackNavigation, or navigation to them fails.
    NavHost(
        navController = navController,
        startDestination = "SchemaList"
    ) {
        composable("SchemaList") {
            AssetsSchemaListScreen(
                schemaViewModel.state.collectAsState().value,
                actionListener = { action ->
                    when {
                        // Objects without data are matched with ==, and actions that carry a value
                        // are matched with is so their fields can be read.
                        action == SchemaListAction.OnBackPressed -> {
                            onBackPressed()
                        }

                        action == SchemaListAction.OnRefresh -> {
                            schemaViewModel.refreshSchema()
                        }

                        action is SchemaListAction.OnDarkModeChanged -> {
                            schemaViewModel.changeDarkMode(darkMode = action.newValue)
                        }

                        action is SchemaListAction.OnSchemaClicked -> {
                            // The clicked schema is passed to the types view model only after the
                            // navigation request.
                            navController.navigate("AssetTypesList")
                            assetTypesViewModel.start(action.newValue)
                        }
                    }
                }
            )
        }

        composable("AssetTypesList") {
            AssetTypesListScreen(
                assetTypesViewModel.state.collectAsState().value,
                actionListener = { action ->
                    when {
                        action is AssetTypesListAction.OnAssetsTypeClicked -> {

                            // Clearing first means the list screen does not show assets from a
                            // previously opened type while the new type loads.
                            assetsListViewModel.clear()
                            navController.navigate("AssetsList")
                            assetsListViewModel.start(action.assetType)

                        }

                        action is AssetTypesListAction.OnDarkModeChanged -> {
                            assetTypesViewModel.changeDarkMode(action.darkMode)
                        }

                        action is AssetTypesListAction.OnBarcodeScanned -> {

                            // Barcode scans and search selections both produce a
                            // BarcodeScannerResult, so they share handleSearchNavigation to choose
                            // between the asset list and the details screen.
                            val data = assetTypesViewModel.handleBarcodeScanning(action.barcodeValue)

                            handleSearchNavigation(
                                data,
                                assetsListViewModel,
                                navController,
                                fullScreenNavController
                            )
                        }

                        action is AssetTypesListAction.OnSearch -> {
                            val data = assetTypesViewModel.onSearchSelected()

                            handleSearchNavigation(
                                data,
                                assetsListViewModel,
                                navController,
                                fullScreenNavController
                            )

                        }

                        action == AssetTypesListAction.OnBackPressed -> {
                            // The types state is cleared before popping back to the schema list,
                            // so opening another schema starts from empty state.
                            assetTypesViewModel.clear()
                            navController.popBackStack()
                        }

                        action == AssetTypesListAction.OnRefresh -> {
                            assetTypesViewModel.refresh()
                        }
                    }
                })
        }

        composable("AssetsList") {
            AssetsListScreen(
                assetsListViewModel.state.collectAsState().value,
                actionListener = { action ->
                    when (action) {
                        AssetsListAction.OnBackPressed -> {
                            // Same rule as the types screen: clear the asset list before returning
                            // to the type list.
                            assetsListViewModel.clear()
                            navController.popBackStack()
                        }

                        AssetsListAction.CloseSearch -> {
                            assetsListViewModel.closeSearch()
                        }

                        AssetsListAction.OnRefresh -> {
                            assetsListViewModel.refresh()
                        }

                        is AssetsListAction.OnQueryChanged -> {
                            assetsListViewModel.changeQuery(action.newValue)
                        }

                        is AssetsListAction.OnAssetClicked -> {
                            // assetTypeId is null when the clicked asset has no objectType.
                            fullScreenNavController.navigate(
                                AssetsActivity.Destination.Details().getPath(
                                    workspaceId = action.newValue.workspaceId,
                                    assetId = action.newValue.id,
                                    assetTypeId = action.newValue.objectType?.id
                                )
                            )
                        }

                        is AssetsListAction.OnDarkModeChanged -> {
                            assetsListViewModel.changeDarkMode(action.newValue)
                        }

                        AssetsListAction.OnCreateNewAsset -> {
                            // The view model provides the workspace, type and schema IDs for the
                            // currently shown list, and the create screen opens on the full-screen
                            // controller.
                            val navigationData = assetsListViewModel.getCreateNavigationData()

                            fullScreenNavController.navigate(
                                AssetsActivity.Destination.Create().getPath(
                                    workspaceId = navigationData.workspaceId,
                                    assetTypeId = navigationData.assetTypeId,
                                    assetSchemaId = navigationData.assetSchemaId
                                )
                            )
                        }
                    }
                })
        }
    }
}


/**
 * Routes a scan or search result. A list result refills the asset list inside the nested flow, and
 * a single-asset result jumps straight to full-screen details.
 */
private fun handleSearchNavigation(
    result: AssetTypesListViewModel.BarcodeScannerResult,
    assetsListViewModel: AssetsListViewModel,
    navController: NavHostController,
    fullScreenNavController: NavHostController
) {
    when (result) {

        is AssetTypesListViewModel.BarcodeScannerResult.AssetList -> {
            assetsListViewModel.clear()
            // advancedMode is true only when CoreApp.isCloud() returns false.
            assetsListViewModel.startSearchFromBarcodeValue(
                AssetsListViewModel.BarcodeData(
                    assetSchema = result.assetSchema,
                    barcodeValue = result.searchValue,
                    advancedMode = !CoreApp.isCloud(),
                )
            )

            // Navigates after the search has started, matching the clear, start and navigate order
            // used for asset-type clicks.
            navController.navigate("AssetsList")
        }

        is AssetTypesListViewModel.BarcodeScannerResult.AssetDetails -> {
            // No asset type is known from a scan result, so null is passed for assetTypeId.
            fullScreenNavController.navigate(
                AssetsActivity.Destination.Details().getPath(
                    workspaceId = result.workspaceId,
                    assetId = result.assetId,
                    null
                )
            )
        }
    }
}

/**
 * Applies back handling based on the current route. The child list screens pop one level and clear
 * their own view model, and the schema list hands back to the activity. A null route matches no
 * branch and does nothing.
 */
private fun handleBackNavigation(
    navController: NavHostController,
    assetTypesViewModel: AssetTypesListViewModel,
    assetsListViewModel: AssetsListViewModel,
    onActivityBackPressed: () -> Unit
) {
    when (navController.currentDestination?.route) {
        "AssetsList" -> {
            // Here the pop happens before clearing, which is the reverse of the order used in the
            // action listeners.
            navController.popBackStack()
            assetsListViewModel.clear()
        }

        "AssetTypesList" -> {
            navController.popBackStack()
            assetTypesViewModel.clear()
        }

        "SchemaList" -> {
            onActivityBackPressed()
        }
    }
}
