/*
 * A no-argument click handler that sends the search action to the listener.
 */
package com.fenbenia.assets.ui.screens.children.types

internal class AssetTypesListSearchClick(
    private val actionListener: (action: AssetTypesListAction) -> Unit
) : () -> Unit {
    override fun invoke() =
        actionListener(AssetTypesListAction.OnSearch)
}
