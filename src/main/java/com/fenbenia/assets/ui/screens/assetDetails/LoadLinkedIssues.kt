/*
 * Suspending view model extension that hands the given asset to getLinkedIssues.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.Asset

suspend fun AssetDetailsViewModel.loadLinkedIssues(asset: Asset) {
  this.getLinkedIssues(asset)
}
