/*
 * Groups the boolean and theme renderers into a single injected dependency.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference

import javax.inject.Inject

class Renderer @Inject constructor(
    val booleanPreferenceRenderer: BooleanPreferenceRenderer,
    val themePreferenceRenderer: ThemePreferenceRenderer
)
