/*
 * Renders one form row: a title with an optional required-field star, then a borderless editable
 * text field, optionally preceded by a circular image loaded from a URL, and a divider below. If
 * onClick is given, the whole row becomes clickable with a bounded ripple; otherwise the caller's
 * modifier is used unchanged. The row keeps no text state of its own: the value is handed to
 * InputFieldBorderless and edits are reported only through onTextChanged. Two previews render
 * three sample rows inside the theme.
 */
@file:Suppress("DEPRECATION_ERROR")

package net.obrino.jiraconnectandroid.core.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme

@Composable
fun TitleEditableValueRow(
    title: String,
    value: String?,
    modifier: Modifier = Modifier,
    isRequired: Boolean = false,
    iconUri: String? = null,
    onClick: (() -> Unit)? = null,
    onTextChanged: ((text: String) -> Unit)? = null
) {
    // remember keeps the same interaction source across recompositions, so ripple state is not
    // reset on each redraw.
    val interactionSource = remember { MutableInteractionSource() }

    // The caller's modifier is the base in both branches, so anything passed in applies either
    // way; clickable and the ripple are added only when onClick is non-null.
    val clickableModifier =
        if (onClick != null) {
            modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication =
                        rememberRipple(bounded = true, color = MaterialTheme.colorScheme.onSurface),
                    onClick = onClick
                )
        } else {
            modifier
        }

    Column(modifier = clickableModifier) {
        // This padding covers the title and the field but not the divider, which sits in the outer
        // column.
        Column(modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 8.dp)) {
            Row() {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The star is a 6dp image tinted with the error color; the 2dp top padding lowers
                // it slightly beside the title text.
                if (isRequired) {
                    Image(
                        painterResource(R.drawable.ic_star_required),
                        "required field",
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .size(6.dp),
                        colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.error)
                    )
                }
            }
            Row(modifier = Modifier.padding(bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The 4dp spacer is added only together with the icon, so a row without an icon
                // starts its field right at the 24dp padding edge.
                if (iconUri !== null) {
                    UrlImage(
                        url = iconUri,
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                    Spacer(Modifier.width(4.dp))
                }
                // A null value is shown as an empty field; the 16sp size is passed alongside the
                // titleMedium style.
                InputFieldBorderless(
                    value ?: "",
                    textStyle = MaterialTheme.typography.titleMedium,
                    textSize = 16.sp,
                    onTextChanged = onTextChanged,
                )
            }
        }
        // Being outside the padded column, the divider is inset 24dp at the start only and runs to
        // the row's end edge.
        DefaultDivider(modifier = Modifier.padding(start = 24.dp))
    }
}

@Preview(name = "light mode")
@Composable
fun TitleEditableValueRowLight() {
    FenbeNiaTheme(darkTheme = false) {
        Column {
            // The three rows cover a required empty field, a plain filled field, and a clickable
            // row with an icon.
            TitleEditableValueRow("Required, no value", "", isRequired = true)
            TitleEditableValueRow("Not required, value", "txt")
            TitleEditableValueRow("With icon", "icon", iconUri = "icon", onClick = {})
        }
    }
}

@Preview(name = "dark mode")
@Composable
fun TitleEditableValueRowDark() {
    FenbeNiaTheme(darkTheme = false) {
        Column {
            TitleEditableValueRow("Required, no value", "", isRequired = true)
            TitleEditableValueRow("Not required, value", "txt")
            TitleEditableValueRow("With icon", "icon", iconUri = "icon", onClick = {})
        }
    }
}
