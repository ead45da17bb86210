/*
 * Handler for boolean settings, built from a saver and a renderer passed in by the caller.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference

import net.obrino.jiraconnectandroid.profile.debug.PreferenceHandler
import net.obrino.jiraconnectandroid.profile.debug.SettingRenderer
import net.obrino.jiraconnectandroid.profile.debug.SettingSaver

class BooleanPreferenceHandler internal constructor(
    override val saver: SettingSaver<Boolean>,
    override val renderer: SettingRenderer<Boolean>,
    override val id: String,
    override val title: String,
) : PreferenceHandler<Boolean>() {
    /**
     * Equality and hashing use only id and title, so two handlers with different savers or
     * renderers still count as equal, for example as keys in a set.
     */
    override fun equals(other: Any?): Boolean =
        (other as? BooleanPreferenceHandler)?.title == title && (other as? BooleanPreferenceHandler)?.id == id

    override fun hashCode(): Int =
        31 * id.hashCode() + title.hashCode()
}
