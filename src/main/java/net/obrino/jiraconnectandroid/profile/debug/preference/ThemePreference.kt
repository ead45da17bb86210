package net.obrino.jiraconnectandroid.profile.debug.preference

import net.obrino.jiraconnectandroid.core.compose.theme.ThemeType
import net.obrino.jiraconnectandroid.profile.debug.PreferenceHandler
import net.obrino.jiraconnectandroid.profile.debug.SettingRenderer
import net.obrino.jiraconnectandroid.profile.debug.SettingSaver

class ThemePreference(
    override val saver: SettingSaver<ThemeType>,
    override val renderer: SettingRenderer<ThemeType>,
    override val title: String,
) : PreferenceHandler<ThemeType>() {
    /**
     * The id is the same for every instance, so two ThemePreference objects cannot be told apart
     * by id.
     */
    override val id: String = "theme_selection"
}
