package com.fenbenia.assets.ui.screens.assetDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Body of the header preview: the empty content area below the toolbar, in the screen's colour.
 */
@Composable
internal fun AssetDetailsPreviewContent() {
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primaryContainer)
    )
}
