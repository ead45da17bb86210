/*
 * Draws a count as text on a rounded, light grey background whose size comes from the text and its
 * padding.
 */
package net.obrino.jiraconnectandroid.core.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.obrino.jiraconnectandroid.core.compose.theme.lightGreyVariant

@Composable
fun CircularCountIndicator(count: Int, modifier: Modifier = Modifier) {
    // The caller's modifier is applied before the background, so any size it sets bounds the drawn
    // pill, and the 16.dp corners round it.
    Box(
        modifier = modifier
            .background(
                MaterialTheme.colorScheme.lightGreyVariant, RoundedCornerShape(16.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Any Int prints in decimal with no capping, so larger counts widen the pill; padding is
        // 9.dp horizontal, 3.dp vertical.
        Text(
            count.toString(),
            modifier = Modifier
                .padding(9.dp, vertical = 3.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }
}
