/*
 * Action handler for previews that ignores every action passed to it.
 */
package com.fenbenia.assets.ui.screens.assetDetails

internal class AssetHeaderPreviewOnActionClicked : (Action) -> Unit {
    override fun invoke(it: Action) {
    }
}
