package com.fenbenia.assets

/**
 * Back from the schema list leaves the list host through the activity's back dispatcher.
 */
internal class AssetListAction(private val activity: AssetsActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
