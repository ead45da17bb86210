/*
 * Lays out a list of asset values in a wrapping row, showing each value with a project as an icon
 * chip carrying the project's name and avatar.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.project

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.views.IconValueSolid
import kotlinx.collections.immutable.ImmutableList

/**
 * The caller supplies the row's modifier, and an empty list yields an empty row.
 */
@OptIn(ExperimentalLayoutApi::class)
internal val lambda1: @Composable (Modifier, ImmutableList<AssetValue>) -> Unit =
    { backgroundModifier, newValues ->
        FlowRow(modifier = backgroundModifier) {
            // Each value emits one child in list order, so chips and text wrap in that order.
            newValues.map {
                // Values without a project fall back to their plain display text.
                it.project?.let { project ->
                    IconValueSolid(
                        value = project.name,
                        avatar = project.avatarUrl,
                        onClick = { },
                    )
                } ?: Text(it.displayValue)
            }
        }
    }
