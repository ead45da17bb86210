package com.fenbenia.assets.ui.screens.children.types

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList

/**
 * Same fixed state as the dark preview, and nothing in this class picks a theme.
 */
private class LightPreviewContent(
    private val schemaList: List<AssetTypesListViewModel.AssetTypeNode>
) {
    @Composable
    operator fun invoke() {
        AssetTypesListScreen(
            state = AssetTypesListViewModel.State(
                schemaList = schemaList.toImmutableList(),
                title = "Asset types",
                isError = false,
                isLoading = false,
                search = false,
                scanner = null
            ),
            actionListener = LightPreviewActionListener
        )
    }
}
