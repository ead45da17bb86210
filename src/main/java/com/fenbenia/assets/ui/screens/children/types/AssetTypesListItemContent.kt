/*
 * Draws one lazy list row by index. It passes the node at that position to AssetsTypeNode, and it
 * turns a click on that node into an action carrying the node's core asset type.
 */
package com.fenbenia.assets.ui.screens.children.types

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class AssetTypesListItemContent(
    private val items: List<AssetTypesListViewModel.AssetTypeNode>,
    private val showCounter: Boolean,
    private val onAssetsTypeClicked: (action: AssetTypesListAction.OnAssetsTypeClicked) -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must lie within items; there is no bounds check here.
        val item = items[index]
        AssetsTypeNode(
            node = item,
            showCounter = showCounter,
            onAssetsTypeClicked = { onAssetsTypeClicked(AssetTypesListAction.OnAssetsTypeClicked(it.core)) }
        )
    }
}
