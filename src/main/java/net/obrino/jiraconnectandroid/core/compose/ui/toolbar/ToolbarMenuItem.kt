/*
 * Draws one full-width row of a toolbar menu: a clickable box whose inner row shows either
 * caller-supplied content or a plain text title, optionally followed by a selection icon, with a
 * divider below unless the row is last. Callers stack these rows and flag the first and last ones
 * so that the edge padding and the dividers line up.
 */
@file:Suppress("DEPRECATION_ERROR")

package net.obrino.jiraconnectandroid.core.compose.ui.toolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider

@Composable
fun ToolbarMenuRow(
    text: String? = null,
    onClick: () -> Unit,
    isEnabled: Boolean = true,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    selectionEnabled: Boolean = false,
    isSelected: Boolean = false,
    customRowContent: (@Composable (isEnabled: Boolean) -> Unit)? = null
) {
    // Remembered so the same interaction source survives recomposition and feeds the ripple
    // indication.
    val interactionSource = remember { MutableInteractionSource() }

    // When the row is disabled the modifier is passed through unchanged, so taps are ignored and
    // no ripple appears.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .let { modifier ->
                if (isEnabled) modifier.clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(
                        bounded = true, color = MaterialTheme.colorScheme.onSurface
                    ),
                    onClick = onClick
                )
                else modifier
            }

    ) {
        // isFirst is checked before isLast, so a single-row menu flagged as both gets only the
        // 10dp bottom padding and no top padding.
        val paddingModifier = when {
            isFirst -> Modifier.padding(bottom = 10.dp)
            isLast -> Modifier.padding(top = 10.dp)
            else -> Modifier.padding(vertical = 10.dp)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .then(paddingModifier),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Custom content replaces the title entirely, and text is then ignored; it receives
            // isEnabled so it can style itself for the disabled state.
            if (customRowContent != null) {
                customRowContent(isEnabled)
            } else {
                // A null title renders as an empty label.
                val toolbarMenuText = text ?: ""
                val titleTextColour = when {
                    isEnabled -> MaterialTheme.colorScheme.onPrimaryContainer
                    else -> MaterialTheme.colorScheme.onBackground
                }

                Text(
                    text = toolbarMenuText,
                    color = titleTextColour
                )
            }

            // SpaceBetween pushes this icon to the far end of the row, after the title or custom
            // content.
            if (selectionEnabled) {
                val iconId =
                    if (isSelected) R.drawable.ic_check_circle_filled else R.drawable.ic_circle_outline

                // The content description follows the selection state, so accessibility services
                // announce whether the row is chosen.
                val contentDescription = if (isSelected) "Selected" else "Deselected"

                val iconColour = when {
                    isSelected -> MaterialTheme.colorScheme.primary
                    else -> MaterialTheme.colorScheme.onPrimaryContainer
                }

                Icon(
                    modifier = Modifier.padding(start = 24.dp),
                    painter = painterResource(iconId),
                    contentDescription = contentDescription,
                    tint = iconColour
                )
            }
        }
    }

    // The divider is placed outside the Box, so it is not part of the clickable area or the
    // ripple.
    if (!isLast) {
        DefaultDivider()
    }
}


/**----------------------------------------------------------------------------------------
 * Previews
 */

@Preview("Light")
@Composable
private fun PreviewLight() {
    // Previews an enabled, selectable row that is not selected, so it shows the outline icon.
    FenbeNiaTheme(
        darkTheme = false,

        ) {
        ToolbarMenuRow(
            selectionEnabled = true,
            isEnabled = true,
            text = "Radio Enabled",
            onClick = { }
        )
    }
}
