/*
 * Draws an overflow button as a vertical-dots icon with a dropdown that holds the caller's
 * content. The component keeps no open or closed state of its own. The caller owns isExpanded and
 * must pass each onExpandedChanged value back in before the menu opens or closes.
 */
@file:Suppress("DEPRECATION_ERROR")

package net.obrino.jiraconnectandroid.core.compose.ui.toolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun OverflowMenu(
    iconTint: Color = LocalContentColor.current,
    isVisible: Boolean = true,
    isExpanded: Boolean = false,
    onExpandedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {

    // When hidden, neither the icon nor the dropdown is composed, so an expanded menu disappears
    // too.
    if (!isVisible) return

    val interactionSource = remember { MutableInteractionSource() }
    // The click lambda is remembered again whenever isExpanded changes, so a tap always sends the
    // inverse of the current value: false becomes true and true becomes false.
    Icon(
        imageVector = Icons.Outlined.MoreVert,
        contentDescription = "More",
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = rememberRipple(
                bounded = false,
                radius = 20.dp,
                color = MaterialTheme.colorScheme.onSecondary
            ),
            onClick = remember(onExpandedChanged, isExpanded) { { onExpandedChanged(!isExpanded) } },
        ),
        tint = iconTint,

        )

    DropdownMenu(
        expanded = isExpanded,
        onDismissRequest = remember(onExpandedChanged) { { onExpandedChanged(false) } },
        content = { content() },
    )

}
