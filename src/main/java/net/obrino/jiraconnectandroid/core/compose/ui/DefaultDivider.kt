/*
 * Draws a full-width, 1.dp horizontal rule at half opacity, tinted with the theme's onBackground
 * color.
 */
package net.obrino.jiraconnectandroid.core.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

@Composable
fun DefaultDivider(modifier: Modifier = Modifier) {
    // Alpha precedes background in the chain, so the 0.5 opacity also fades the fill.
    Divider(modifier = modifier
        .fillMaxWidth()
        .height(1.dp)
        .alpha(0.5f)
        .background(MaterialTheme.colorScheme.onBackground))
}
