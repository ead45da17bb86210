/*
 * Groups the boolean and theme preference savers so that one injected object supplies both.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference

import javax.inject.Inject

import net.obrino.jiraconnectandroid.profile.debug.preference.saver.BooleanPreferenceSaver

class Saver @Inject constructor(
    val booleanPreferenceSaver: BooleanPreferenceSaver,
    val themePreferenceSaver: ThemePreferenceSaver
)
