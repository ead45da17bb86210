package com.fenbenia.assets.ui.screens.assetDetails.handler.objectReference

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.fenbenia.assets.ui.entity.Asset

import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage

@Composable
fun ReferencedObjectValue(asset: Asset?, onClick: (Asset) -> Unit, displayValue: String? = null) {
    if (asset != null) {
        // Remembered so the same source survives recomposition and the ripple keeps its press
        // state.
        var interactionSource =  remember { MutableInteractionSource() }

        val avatarUrl = asset.avatar?.url
        // Padding comes before border and clickable, so it acts as an outer margin: the border and
        // the ripple cover only the inner chip, and taps in the 4dp top/end gap do nothing.
        Row(
            modifier = Modifier
                .padding(start = 0.dp, top = 4.dp, end = 4.dp, bottom = 0.dp)
                .border(BorderStroke(1.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)), shape = RoundedCornerShape(6.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(
                        bounded = true,
                        color = MaterialTheme.colorScheme.onSurface
                    ),
                    onClick = { onClick(asset) }
                ),
            horizontalArrangement = Arrangement.Start, // Arrange items to the start
            verticalAlignment = Alignment.CenterVertically // Align items vertically in the center
        ) {
            Spacer(modifier = Modifier.size(8.dp))
            // A null or blank URL skips both the image and its trailing spacer, so the label then
            // sits 8dp from the left edge instead of 8 + 22 + 8 = 38dp.
            if (!avatarUrl.isNullOrBlank()) {
                UrlImage(
                    url = avatarUrl,
                    contentDescription = "${asset.label} avatar",
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .size(22.dp)
                        .clip(RoundedCornerShape(4.dp)),

                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.size(8.dp))
            }
            Text(
                text = asset.label,
                style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onPrimaryContainer),
                modifier = Modifier.padding(top = 4.dp, bottom = 4.dp) // Vertical padding around the label
            )
            Spacer(modifier = Modifier.size(8.dp))

        }
    } else {
        // With no asset, a null displayValue draws nothing at all, while an empty string still
        // adds an empty Text.
        if (displayValue != null)
         Text(displayValue)
    }


}
