/*
 * Adapts the theme preference composable to the SettingRenderer interface so it can be injected
 * and drawn from a title, the current theme and a change callback.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference

import androidx.compose.runtime.Composable

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.compose.theme.ThemeType
import net.obrino.jiraconnectandroid.profile.debug.SettingRenderer

class ThemePreferenceRenderer @Inject constructor(): SettingRenderer<ThemeType> {
    @Composable
    override fun Render(title: String, initialValue: ThemeType, onChanged: (ThemeType) -> Unit) {
        ThemePreference(title, initialValue, onChanged)
    }
}
