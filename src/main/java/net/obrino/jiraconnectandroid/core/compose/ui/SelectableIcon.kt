/*
 * Draws a circle icon for selection state: a filled check in the primary color when selected,
 * otherwise an outline in onBackground.
 */
package net.obrino.jiraconnectandroid.core.compose.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import net.obrino.jiraconnectandroid.core.R

@Composable
fun SelectableIcon(isSelected: Boolean, modifier: Modifier = Modifier) {
    // Painter, content description and tint all switch on isSelected, so screen readers hear
    // "Selected" or "Deselected" matching the drawn icon.
    Icon(
        painter = painterResource(
            if (isSelected) {
                R.drawable.ic_check_circle_filled
            } else {
                R.drawable.ic_circle_outline
            }
        ),
        contentDescription = "Selected".takeIf { isSelected } ?: "Deselected",
        modifier = modifier,
        tint = if (isSelected) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.onBackground
        }
    )
}
