/*
 * Default entry for creating a shortcut, buildable with no arguments: the name is read from a
 * string resource through CoreApp each time an instance is constructed.
 */
package net.obrino.shortcuts.main.entity.shortcuts

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.shortcuts.R

class CreateShortcutDefault(
        override val colorHex: String = "#CC0468F6",
        override val name: String = CoreApp.getString(R.string.create_shortcut)
) : Shortcut(colorHex, name) {
    override val imgRes: Int?
        get() = R.drawable.ic_create_shortcut
}
