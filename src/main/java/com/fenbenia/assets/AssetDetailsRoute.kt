/*
 * Builds the asset-details destination: ids come from navigation arguments, with fallbacks to the
 * activity's launch data, and the details view model is started once. The model's update call is
 * published through the shared detailsUpdateListener reference, so code holding that reference can
 * trigger a reload. What back does depends on whether a type id was passed.
 */
package com.fenbenia.assets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.fenbenia.assets.ui.screens.assetDetails.AssetDetailsScreen
import com.fenbenia.assets.ui.screens.assetDetails.AssetDetailsViewModel

import kotlin.jvm.internal.Ref

import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class AssetDetailsRoute(
    private val argsData: AssetsActivity.AssetDetailsData,
    private val activity: AssetsActivity,
    private val detailsUpdateListener: Ref.ObjectRef<() -> Unit>,
    private val fullScreenNavController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val workspaceId = backStackEntry.arguments?.getString("workspaceId") ?: argsData.workspaceId
        // There is no fallback here, so assetTypeId is null unless the route carried it, and that
        // decides the back behaviour below.
        val assetTypeId = backStackEntry.arguments?.getString("assetTypeId")
        val assetId = backStackEntry.arguments?.getString("assetId") ?: argsData.assetId

        val detailsModel = viewModel<AssetDetailsViewModel>(
            factory = activity.assetDetailsViewModelFactory,
        )
        // This is reassigned on each recomposition, so the shared holder calls update on the view
        // model from the latest composition.
        detailsUpdateListener.element = {
            LogUtilities.log("ASSET_DETAILS update asset")
            detailsModel.update()
        }

        LaunchedEffect(Unit) {
            detailsModel.start(workspaceId, assetTypeId, assetId)
        }
        AssetDetailsScreen(
            fullScreenNavController = fullScreenNavController,
            viewModel = detailsModel,
            workspaceId = workspaceId,
            assetId = assetId,
            onBackPressed = {
                if (assetTypeId != null) {
                    // When a type id was passed, back pops this destination; without one, the
                    // press goes to the activity's dispatcher instead.
                    fullScreenNavController.popBackStack()
                } else {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            },
            onUpdateRequired = {
                activity.assetsListViewModel.refresh()
            }
        )
    }
}
