/*
 * Adapts BooleanPreference to the SettingRenderer contract so a handler can draw boolean settings,
 * and it has no dependencies, so injection can build it directly.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference

import androidx.compose.runtime.Composable
import javax.inject.Inject
import net.obrino.jiraconnectandroid.profile.debug.SettingRenderer

class BooleanPreferenceRenderer @Inject constructor() : SettingRenderer<Boolean> {

    @Composable
    override fun Render(
        title: String,
        initialValue: Boolean,
        onChanged: (Boolean) -> Unit
    ) {
        BooleanPreference(
            title,
            initialValue,
            onChanged
        )
    }
}
