/*
 * Builds two Compose pieces for full-screen selection dialogs: a themed page with a top bar, and a
 * tappable row showing an optional avatar, a title and a check mark. FullScreenDialog gives the
 * top bar the header, the back action and the search callback, then draws the caller's content
 * under it. The caller would typically fill that content with SelectableTitleRow items. The rows
 * do not track selection themselves: each reports the requested new state to its listener and
 * shows the check only from the isSelected it is given. The file-wide suppression lets calls
 * deprecated at error level still compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package net.obrino.jiraconnectandroid.project.components.details.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon

@Composable
fun FullScreenDialog(
    header: String,
    onCancel: (() -> Unit)? = null,
    darkMode: Boolean = false,
    onQueryChanged: ((String) -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // The theme wraps everything, so the surface colour and the top bar come from it and not from
    // the caller's theme.
    FenbeNiaTheme {
        Column(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)
        ) {
            TopActionBarWithNavigationIcon(
                text = header,
                onNavIconClicked = onCancel,
                onSearchTextChanged = {
                    onQueryChanged?.invoke(it)
                }
            )
            // Content is laid out under the bar in the same column, so it gets only the height the
            // bar leaves.
            content()
        }
    }
}

@Composable
fun SelectableTitleRow(
    title: String,
    iconUrl: String? = null,
    isSelected: Boolean = false,
    onSelectionChangedListener: ((selectionState: Boolean) -> Unit)? = null
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Seeded from isSelected; remember is keyed on isSelected, so a later isSelected
    // resets it.
    var isSel by remember(isSelected) {
        mutableStateOf(isSelected)
    }
    Box(
        modifier = Modifier.fillMaxSize().background(color = MaterialTheme.colorScheme.primaryContainer).clickable(
            interactionSource = interactionSource,
            indication = rememberRipple(
                bounded = true,
                color = MaterialTheme.colorScheme.onSurface
            )
        ) {
            // Reports the flipped state but never writes isSel. The check mark follows isSelected,
            // so it changes only when the caller passes the new value back in.
            onSelectionChangedListener?.invoke(!isSel)
        }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Avatar and title share 83% of the row width, leaving the rest for the check mark and
            // its 24dp end gap.
            Row(
                modifier = Modifier.fillMaxWidth(0.83f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The let block ends with a Spacer call, which returns Unit and not null, so the
                // elvis Spacer runs only when iconUrl is null.
                iconUrl?.let {
                    // Padding comes before size, so the avatar takes 24 + 35 = 59dp. With the 8dp
                    // spacer the title starts at 67dp, against 24dp when there is no icon.
                    UrlImage(
                        url = iconUrl,
                        contentDescription = "avatar",
                        modifier = Modifier
                            .padding(start = 24.dp)
                            .align(Alignment.CenterVertically)
                            .size(35.dp)
                            .clip(CircleShape)
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                } ?: Spacer(modifier = Modifier.size(24.dp))
                // Up to three lines, centred vertically, with 16dp above and below that set the
                // row height.
                Text(
                    text = title,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(vertical = 16.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            if (isSelected) {
                Row(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_check),
                        contentDescription = "selected",
                        tint = colorResource(id = R.color.green),
                        modifier = Modifier.size(35.dp)
                    )
                    Spacer(modifier = Modifier.size(24.dp))
                }
            }
        }
        // Sits in the Box over the bottom edge of the row, not in the Row, so it adds no height.
        DefaultDivider(
            modifier = Modifier.align(Alignment.BottomEnd)
        )
    }
}

@Preview
@Composable
private fun FullScreenDialogPreviewLight() {
    Extracted()
}

@Preview
@Composable
private fun FullScreenDialogPreviewDark() {
    Extracted(darkMode = true)
}

/**
 * Both previews use this with empty content, so only the theme and the top bar appear; they differ
 * only in the darkMode argument.
 */
@Composable
private fun Extracted(darkMode: Boolean = false) {
    FullScreenDialog(
        header = "text title",
        darkMode = darkMode
    ) {}
}
