/*
 * Persists a ThemeType setting by storing its enum constant name as a string preference, and
 * restores it by matching the stored name back to a constant.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.compose.theme.ThemeType
import net.obrino.jiraconnectandroid.profile.debug.SettingSaver
import net.obrino.jiraconnectandroid.profile.debug.preference.saver.StringPreferenceSaver

class ThemePreferenceSaver @Inject constructor(
  private val stringPreferenceSaver: StringPreferenceSaver
) : SettingSaver<ThemeType> {

  override fun save(id: String, item: ThemeType) {
    stringPreferenceSaver.save(id, item.name)
  }

  override fun getInitialValue(id: String): ThemeType {
    val savedName = stringPreferenceSaver.getInitialValue(id)
    // A missing or unrecognised stored name falls back to Light.
    return ThemeType.values().firstOrNull { it.name == savedName } ?: ThemeType.Light
  }
}
