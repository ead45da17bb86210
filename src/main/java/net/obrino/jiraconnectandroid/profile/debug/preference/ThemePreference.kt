/*
 * Shows the theme setting as a clickable row that opens a dialog listing every ThemeType, and
 * hands the picked theme to a callback. The ThemePreference class pairs a saver, a renderer and a
 * title under a fixed id. The composable of the same name draws the row and holds the dialog
 * state. Clicking the row builds DialogData through initThemeDialog, whose body draws one
 * OptionRow per theme. Choosing an option first clears the dialog and then passes the theme on.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.theme.ThemeType
import net.obrino.jiraconnectandroid.core.compose.ui.SelectableIcon
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.BoxWithDialog
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.profile.debug.PreferenceHandler
import net.obrino.jiraconnectandroid.profile.debug.SettingRenderer
import net.obrino.jiraconnectandroid.profile.debug.SettingSaver

class ThemePreference(
    override val saver: SettingSaver<ThemeType>,
    override val renderer: SettingRenderer<ThemeType>,
    override val title: String,
) : PreferenceHandler<ThemeType>() {
    /**
     * Fixed key, so every ThemePreference instance reports the same id whatever its title.
     */
    override val id: String = "theme_selection"
}

@Composable
internal fun ThemePreference(
    title: String,
    initialValue: ThemeType,
    onPreferenceValueChanged: (ThemeType) -> Unit
) {
    // Null means no dialog data; the value is passed to BoxWithDialog, whose dismiss action resets
    // it to null, and remember keeps it across recompositions.
    var showBottomSheetData by remember { mutableStateOf<DialogData?>(null) }
    BoxWithDialog(onDismissAction = { showBottomSheetData = null }, dialogData = showBottomSheetData) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The dialog is built from initialValue at click time, so the marked option is
                    // the value this row was last given, not anything picked earlier inside the
                    // dialog.
                    showBottomSheetData = initThemeDialog(initialValue) { theme ->
                        showBottomSheetData = null
                        // The state is cleared before the callback runs, so the dialog goes away
                        // whatever the callback does; the value text only changes once the caller
                        // recomposes with a new initialValue.
                        onPreferenceValueChanged(theme)
                    }
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 12.dp)
            )
            // Shows the enum constant name unchanged as the current value, e.g. Dark or System.
            Text(
                text = initialValue.name,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}

/**
 * Passes two composable lambdas positionally to DialogData: the option list first and the "Theme"
 * heading second.
 */
fun initThemeDialog(
    initialValue: ThemeType,
    onChanged: (ThemeType) -> Unit
) = DialogData(
    {
        Column {
            // One row per ThemeType constant, in declaration order; only the constant equal to
            // initialValue is marked selected.
            ThemeType.values().forEach {
                OptionRow(
                    label = it.name,
                    isSelected = initialValue == it,
                    onClick = { onChanged(it) }
                )
            }
        }
    },
    {
        Text("Theme")
    }
)

@Composable
private fun OptionRow(
    label: String,
    isSelected: Boolean,
    selectable: Boolean = true,
    onClick: () -> Unit
) {
    // Label and icon split the width 9:1 by weight; when selectable is false only the label is
    // weighted, so it fills the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        val typography = MaterialTheme.typography.bodyLarge
        Text(
            label,
            style = typography.copy(
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 16.sp
            ),
            modifier = Modifier
                .padding(vertical = 16.dp)
                .padding(start = 18.dp)
                .weight(9f)
        )
        if (selectable) SelectableIcon(
            isSelected,
            modifier = Modifier
                .padding(end = 18.dp)
                .weight(1f)
                .size(26.dp)
                .align(Alignment.CenterVertically)
        )
    }
}

/**
 * Light preview with Dark as the current value; the empty callback means a choice closes the
 * dialog but leaves the row unchanged.
 */
@Preview
@Composable
private fun PreviewLight() {
    FenbeNiaTheme(darkTheme = false) {
        Column(Modifier.fillMaxWidth()) {
            ThemePreference("Theme auswÃ¤hlen", ThemeType.Dark) {
                // Nothing
            }
        }
    }
}

/**
 * Dark preview with System as the current value.
 */
@Preview
@Composable
private fun PreviewDark() {
    FenbeNiaTheme(darkTheme = true) {
        Column(Modifier.fillMaxWidth()) {
            ThemePreference("Theme", ThemeType.System) {
                // Nothing
            }
        }
    }
}
