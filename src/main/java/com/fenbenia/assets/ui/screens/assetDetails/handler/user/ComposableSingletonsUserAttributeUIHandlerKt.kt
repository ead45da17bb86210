/*
 * Lays out a list of asset values in a wrapping row, in list order. A value that carries a user
 * becomes an icon chip with that user's avatar, and any other value shows as plain text.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.user

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.views.IconValueSolid

import kotlinx.collections.immutable.ImmutableList

internal object `ComposableSingletons$UserAttributeUIHandlerKt` {
    var lambda_1: @Composable (Modifier, ImmutableList<AssetValue>) -> Unit =
        { modifier, newValues ->
            FlowRow(modifier = modifier) {
                for (value in newValues) {
                    val user = value.user
                    val imageUrl = user?.avatarUrl
                    if (user != null) {
                        // The label falls back from displayName to name to an empty string, so a
                        // user with only name set shows that name. The avatar is passed even when
                        // null, and the circular clip applies only to the image, not the rounded
                        // row.
                        IconValueSolid(
                            value = user.displayName ?: user.name ?: "",
                            avatar = imageUrl,
                            rowShape = RoundedCornerShape(18.dp),
                            imageModifier = { it.clip(CircleShape) }
                        )
                    } else {
                        // Values without a user render their displayValue as plain text, with no
                        // icon or shape.
                        Text(text = value.displayValue)
                    }
                }
            }
        }
}
