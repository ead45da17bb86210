/*
 * Holds a composable lambda that lays out an attribute's values as a wrapping row, with one item
 * per value.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.bitbucketRepo

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.views.IconValueSolid
import kotlinx.collections.immutable.ImmutableList

object ComposableSingletonsBitbucketRepoAttributeUIHandlerKt {
    // Shows each value as a repo chip with avatar, or as plain text when it has no repo.
    @OptIn(ExperimentalLayoutApi::class)
    internal val `lambda-1`: @Composable (Modifier, ImmutableList<AssetValue>) -> Unit =
        { backgroundModifier, newValues ->
            FlowRow(Modifier.then(backgroundModifier)) {
                newValues.forEach {
                    val repo = it.bitbucketRepo
                    // The safe call makes avatarUrl null when there is no repo, but it is only
                    // read inside the repo branch.
                    val avatarUrl = repo?.avatarUrl
                    if (repo != null) {
                        // onClick does nothing, so these chips are for display only.
                        IconValueSolid(
                            repo.name,
                            avatarUrl,
                            onClick = {},
                        )
                    } else {
                        Text(it.displayValue)
                    }
                }
            }
        }
}
