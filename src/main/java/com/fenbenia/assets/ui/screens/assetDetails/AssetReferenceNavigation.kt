/*
 * Opens a referenced asset by sending the full-screen navigation controller to the details
 * destination. The route is built from the asset's workspace id and asset id, plus its object type
 * id, which is null when the asset has no object type.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import androidx.navigation.NavHostController
import com.fenbenia.assets.AssetsActivity
import com.fenbenia.assets.ui.entity.Asset

internal class AssetReferenceNavigation(
    private val fullScreenNavController: NavHostController
) : (Asset) -> Unit {
    override fun invoke(asset: Asset) {
        fullScreenNavController
            .navigate(
                AssetsActivity.Destination.Details().getPath(
                    workspaceId = asset.workspaceId,
                    assetId = asset.id,
                    assetTypeId = asset.objectType?.id
                )
            )
    }
}
