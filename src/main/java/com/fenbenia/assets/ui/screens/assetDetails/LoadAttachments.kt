/*
 * Returns a suspend block that calls getAttachments for the asset only when the block is run.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.Asset
import kotlinx.coroutines.CoroutineScope

internal fun loadAttachments(viewModel: AssetDetailsViewModel, asset: Asset): suspend CoroutineScope.() -> Unit = {
    viewModel.getAttachments(asset)
}
