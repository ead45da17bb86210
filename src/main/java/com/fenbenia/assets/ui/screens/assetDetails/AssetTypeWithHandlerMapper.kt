/*
 * Builds one screen item from an attribute paired with its values. The item holds the attribute,
 * its values as an immutable list (a null list becomes empty), and the UI handler that the view
 * model picks for that attribute using the canEdit flag fixed at construction.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetValue

import kotlinx.collections.immutable.toImmutableList

private class AssetTypeWithHandlerMapper(
    private val viewModel: AssetDetailsViewModel,
    private val canEdit: Boolean
) : (Pair<AssetTypeAttribute, List<AssetValue>?>) -> AssetDetailsViewModel.ScreenItem.AssetTypeWithHandler {

    override operator fun invoke(it: Pair<AssetTypeAttribute, List<AssetValue>?>) =
        AssetDetailsViewModel.ScreenItem.AssetTypeWithHandler(
            it.first,
            (it.second ?: emptyList()).toImmutableList(),
            viewModel.getUiHandlerForAttribute(it.first, canEdit)
        )
}
