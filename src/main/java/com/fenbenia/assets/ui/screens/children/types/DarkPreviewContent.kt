/*
 * Draws the list screen from a fixed state built from the given nodes: titled "Asset types", not
 * loading, search disabled and with no scanner, so starting a scan does nothing. A listener that
 * drops all actions receives any events.
 */
package com.fenbenia.assets.ui.screens.children.types

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList

private class DarkPreviewContent(
    private val schemaList: List<AssetTypesListViewModel.AssetTypeNode>
){
    @Composable
    operator fun invoke(){
        AssetTypesListScreen(
            state = AssetTypesListViewModel.State(
                nodeTypes = schemaList.toImmutableList(),
                title = "Asset types",
                isLoading = false,
                isSearchEnabled = false,
                scanner = null
            ),
            actionListener = DarkPreviewActionListener
        )
    }
}
