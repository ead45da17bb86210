/*
 * Turns a key function that takes an item into one that takes a list index, by reading the item at
 * that index.
 */
package com.fenbenia.assets.ui.screens.children.types

private class AssetTypesListItemKey(
    private val key: (item: AssetTypesListViewModel.AssetTypeNode) -> Any,
    private val items: List<AssetTypesListViewModel.AssetTypeNode>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
