/*
 * Theme-change handler for previews that ignores the dark-theme value it receives.
 */
package com.fenbenia.assets.ui.screens.assetDetails

internal class AssetHeaderPreviewOnDarkThemeChanged : (Boolean) -> Unit {
    override fun invoke(isDarkTheme: Boolean) {
    }
}
