/*
 * Suspending view model extension that hands the given asset to getInboundReferences.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.Asset

suspend fun AssetDetailsViewModel.loadInboundReferences(asset: Asset) {
  this.getInboundReferences(asset)
}
