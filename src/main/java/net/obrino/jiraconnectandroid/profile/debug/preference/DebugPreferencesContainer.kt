/*
 * Bundles the injected Saver and Renderer groups into one injectable object.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference

import javax.inject.Inject

class DebugPreferencesContainer @Inject constructor(
    val savers: Saver,
    val renderers: Renderer,
)
