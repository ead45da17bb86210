/*
 * Draws the list screen with the given nodes in a fixed state: title "Asset types", loading off,
 * search off and scanner null, so the scan handler has nothing to start. Every action goes to a
 * listener that ignores it.
 */
package com.fenbenia.assets.ui.screens.children.types

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList

private class LightPreviewContent(
    private val schemaList: List<AssetTypesListViewModel.AssetTypeNode>
) {
    @Composable
    operator fun invoke() {
        AssetTypesListScreen(
            state = AssetTypesListViewModel.State(
                nodeTypes = schemaList.toImmutableList(),
                title = "Asset types",
                isLoading = false,
                isSearchEnabled = false,
                scanner = null
            ),
            actionListener = LightPreviewActionListener
        )
    }
}
