/*
 * Defines every user action the asset types list screen sends through one listener: item taps,
 * search, refresh, back, scanned barcodes and dark mode changes.
 */
package com.fenbenia.assets.ui.screens.children.types

import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetType

sealed class AssetTypesListAction {
    data class OnAssetsTypeClicked(val assetType: AssetType) : AssetTypesListAction()
    object OnSearch : AssetTypesListAction()
    object OnRefresh : AssetTypesListAction()
    object OnBackPressed : AssetTypesListAction()
    data class OnBarcodeScanned(val barcodeValue: String) : AssetTypesListAction()
    data class OnDarkModeChanged(val darkMode: Boolean) : AssetTypesListAction()

}
