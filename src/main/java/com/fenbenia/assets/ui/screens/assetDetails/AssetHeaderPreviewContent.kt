/*
 * Renders the Screen header for previews, using fixed asset data for the title and a dark-mode
 * flag. The back, action and theme handlers do nothing, and the body is
 * AssetDetailsPreviewContent.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import androidx.compose.runtime.Composable

@Composable
internal fun AssetHeaderPreviewContent(assetData: AssetDetailsViewModel.ScreenItem.AssetData, isDarkMode: Boolean) {
    Screen(
        title = assetData.title,
        darkTheme = isDarkMode,
        onBackPressed = AssetHeaderPreviewOnBackPressed(),
        onActionClicked = AssetHeaderPreviewOnActionClicked(),
        onDarkThemeChanged = AssetHeaderPreviewOnDarkThemeChanged()
    ) {
        AssetDetailsPreviewContent()
    }
}
