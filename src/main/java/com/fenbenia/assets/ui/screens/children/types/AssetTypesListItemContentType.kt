/*
 * Turns a content type function that takes an item into one that takes a list index, by looking up
 * the item first.
 */
package com.fenbenia.assets.ui.screens.children.types

private class AssetTypesListItemContentType(
    private val contentType: (item: AssetTypesListViewModel.AssetTypeNode) -> Any?,
    private val items: List<AssetTypesListViewModel.AssetTypeNode>,
) : (Int) -> Any? {
    override fun invoke(index: Int) =
        contentType(items[index])
}
