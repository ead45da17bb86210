/*
 * Draws a boolean setting as a full-width row with the title on the left and a switch on the
 * right, with light and dark previews under the app theme.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme

@Composable
internal fun BooleanPreference(
    title: String,
    initialValue: Boolean,
    onPreferenceValueChanged: (value: Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the title the width the switch leaves, so a long title wraps instead of
        // pushing the switch off the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The switch holds no state of its own and shows only initialValue, so a tap flips it only
        // once the caller passes the new value back in.
        Switch(
            checked = initialValue,
            onCheckedChange = onPreferenceValueChanged,
        )
    }
}

@Preview
@Composable
private fun PreviewLight() {
    FenbeNiaTheme(darkTheme = false) {
        BooleanPreference(
            title = "Boolean title",
            initialValue = true,
            onPreferenceValueChanged = {},
        )
    }
}

/**
 * Same sample as the light preview, drawn in night UI mode with the dark theme.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewDark() {
    FenbeNiaTheme(darkTheme = true) {
        BooleanPreference(
            title = "Boolean title",
            initialValue = true,
            onPreferenceValueChanged = {},
        )
    }
}
