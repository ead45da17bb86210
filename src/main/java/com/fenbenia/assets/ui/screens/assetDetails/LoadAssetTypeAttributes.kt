/*
 * Returns a suspend block that calls getAssetTypeAttributes for the asset; nothing happens until
 * the block runs.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.Asset
import kotlinx.coroutines.CoroutineScope

internal fun loadAssetTypeAttributes(viewModel: AssetDetailsViewModel, asset: Asset): suspend CoroutineScope.() -> Unit = {
    viewModel.getAssetTypeAttributes(asset)
}
