package com.fenbenia.assets.ui.screens.assetDetails.handler.status

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenbenia.assets.ui.entity.attribute.AssetValue

import kotlinx.collections.immutable.ImmutableList

/**
 * The opt-in covers FlowRow, which belongs to Compose's experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
internal object StatusAttributeUIHandlerLambdas {
    // Lays out each value as a status chip, or as plain text when it has no status
    val lambda1: @Composable (Modifier, ImmutableList<AssetValue>) -> Unit = { backgroundModifier, newValues ->
        FlowRow(
            modifier = backgroundModifier,
            content = {
                newValues.map { value ->
                    value.status?.let {
                        // The let block yields Unit, which is never null, so the Text fallback
                        // runs only when status itself is null.
                        AssetStatus(it, false)
                    } ?: Text(value.displayValue)
                }
            }
        )
    }

}
