/*
 * Lists the asset list screen's actions: objects for events without data, and data classes for
 * events that carry a value.
 */
package com.fenbenia.assets.ui.screens.children.assetList

import com.fenbenia.assets.ui.entity.Asset

/**
 * Being sealed, a `when` over these actions can be exhaustive without an else branch.
 */
sealed class AssetsListAction {
   object CloseSearch : AssetsListAction()
   object OnCreateNewAsset : AssetsListAction()
   object OnBackPressed : AssetsListAction()
   object OnRefresh : AssetsListAction()

   data class OnDarkModeChanged(val newValue: Boolean) : AssetsListAction()
   data class OnAssetClicked(val newValue: Asset) : AssetsListAction()

   data class OnQueryChanged(val newValue: String) : AssetsListAction()
}
