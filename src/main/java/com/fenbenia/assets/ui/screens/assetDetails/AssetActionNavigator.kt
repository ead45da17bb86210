package com.fenbenia.assets.ui.screens.assetDetails

import androidx.navigation.NavHostController
import com.fenbenia.assets.AssetsActivity

/**
 * Handles actions emitted from the asset list.
 *
 * * [Action.Activity] -> navigates to the asset's activity screen.
 * * [Action.Edit] -> navigates to the asset edit screen.
 * * other actions are ignored.
 */
internal class AssetActionNavigator(
  private val fullScreenNavController: NavHostController,
  private val workspaceId: String,
  private val assetId: String,
) : (Action) -> Unit {
  /**
   * Both destinations use the workspaceId and assetId fixed at construction, so another asset
   * needs a new instance.
   */
  override fun invoke(action: Action) {
    when (action) {
      Action.Activity ->
        fullScreenNavController.navigate(
          AssetsActivity.Destination.Activity().getPath(workspaceId, assetId)
        )

      Action.Edit ->
        fullScreenNavController.navigate(
          AssetsActivity.Destination.Edit().getPath(workspaceId, assetId)
        )
      else -> {
        /* no-op */
      }
    }
  }
}
