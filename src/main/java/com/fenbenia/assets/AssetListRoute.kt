/*
 * Builds the top-level assets list destination. It hands the screen the workspace id and the view
 * models and factory owned by the activity. Other routes call refresh on that same
 * activity.assetsListViewModel instance.
 */
package com.fenbenia.assets

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.fenbenia.assets.ui.screens.AssetActivityScreen
import com.fenbenia.assets.ui.screens.children.assetList.AssetsListViewModel
import com.fenbenia.assets.ui.screens.children.schema.AssetsSchemaListViewModel
import com.fenbenia.assets.ui.screens.children.types.AssetTypesListViewModel

class AssetListRoute(
    private val activity: AssetsActivity,
    private val fullScreenNavController: NavHostController,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
            // Read from the launching intent rather than the back stack entry; it is null if the
            // extra is absent.
            val workspaceId = activity.intent.getStringExtra("workspaceId")
            AssetActivityScreen(
                workspaceId = workspaceId,
                fullScreenNavController = fullScreenNavController,
                onBackPressed = AssetListAction(activity),
                schemaListFactory = activity.schemaListviewModelFactory,
                assetTypesViewModel = activity.assetTypesViewModel,
                assetsListViewModel = activity.assetsListViewModel
            )
    }
}
