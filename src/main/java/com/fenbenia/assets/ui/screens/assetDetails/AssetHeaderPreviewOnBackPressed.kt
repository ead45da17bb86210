/*
 * Back handler for previews that does nothing when it is invoked.
 */
package com.fenbenia.assets.ui.screens.assetDetails

internal class AssetHeaderPreviewOnBackPressed : () -> Unit {
    override fun invoke() {
    }
}
