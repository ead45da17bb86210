/*
 * Holds one composable lambda that lays out asset values in a wrapping row, drawing each value as
 * an icon or as text.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.select

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.views.IconValueSolid
import kotlinx.collections.immutable.ImmutableList

@OptIn(ExperimentalLayoutApi::class)
object ComposableSingletonsSelectAttributeUIHandler {
    /**
     * Held as a field of a singleton object, so the same lambda instance is reused across calls.
     */
    internal val `lambda-1`: @Composable (Modifier, ImmutableList<AssetValue>) -> Unit = { backgroundModifier, newValues ->
        FlowRow(modifier = backgroundModifier) {
            // Values with a search value are shown as icons, the rest as plain text
            newValues.map {
                // IconValueSolid returns Unit, so let gives null only when searchValue is null,
                // and only then does the elvis fall back to text.
                it.searchValue?.let { it1 -> IconValueSolid(it1) }
                    ?: Text(it.displayValue)
            }
        }
    }
}
