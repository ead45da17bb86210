/*
 * Builds the asset-creation destination: it resolves the workspace, type and schema ids, gets a
 * CreateAssetViewModel from the activity's factory and starts creation once. It then sends each
 * screen action either to navigation or to the view model. When the view model is dismissed, the
 * activity's shared asset list is refreshed and this destination is popped, so a newly created
 * asset is listed on return.
 */
package com.fenbenia.assets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.fenbenia.assets.ui.screens.create.CreateAssetAction
import com.fenbenia.assets.ui.screens.create.CreateAssetScreen
import com.fenbenia.assets.ui.screens.create.CreateAssetViewModel

class AssetCreateRoute(
    private val argsData: AssetsActivity.AssetDetailsData,
    private val activity: AssetsActivity,
    private val fullScreenNavController: NavHostController,
) {
        @Composable
        operator fun invoke(backStackEntry: NavBackStackEntry) {
            // Navigation arguments win; if the entry carries no workspaceId, the activity's launch
            // data is used, and assetTypeId below works the same way.
            val workspaceId =
                backStackEntry.arguments?.getString("workspaceId") ?: argsData.workspaceId
            val assetTypeId =
                backStackEntry.arguments?.getString("assetTypeId") ?: argsData.assetTypeId
            // The schema id has no fallback, so it stays null unless the route supplies it.
            val assetSchemaId = backStackEntry.arguments?.getString("assetSchemaId")
            val createViewModel = viewModel<CreateAssetViewModel>(
                factory = activity.createAssetViewModelFactory
            )
            createViewModel.addOnDismissListener {
                activity.assetsListViewModel.refresh()
                fullScreenNavController.popBackStack()
            }

            // Keyed on Unit, so creation starts when this destination enters composition and is
            // not restarted by recomposition.
            LaunchedEffect(Unit) {
                createViewModel.startCreation(
                    CreateAssetViewModel.CreateNavigationData(
                        assetTypeId,
                        workspaceId,
                        assetSchemaId
                    )
                )
            }
            CreateAssetScreen(
                state = createViewModel.state,
                actionListener = { action ->
                    when (action) {
                        // Back only pops the full-screen stack; unlike dismissal, it does not
                        // refresh the asset list.
                        CreateAssetAction.OnBackPressed -> fullScreenNavController.popBackStack()
                        is CreateAssetAction.OnNavigateExternally -> fullScreenNavController.navigate(
                            action.path
                        )

                        is CreateAssetAction.OnSchemaChanged -> createViewModel.changeSchema(action.items)
                        is CreateAssetAction.OnTypeChanged -> createViewModel.changeType(action.items)
                        CreateAssetAction.OnRefresh -> createViewModel.refresh()
                        CreateAssetAction.OnSave -> createViewModel.save()
                    }
                }
            )
        }
}
