/*
 * Shortcut with no payload beyond its name and colour, shown with the create-issue icon.
 */
package net.obrino.shortcuts.main.entity.shortcuts

import net.obrino.shortcuts.R

data class CreateIssue(
        override val colorHex: String = "#36B37E",
        override val name: String
) : Shortcut(colorHex, name) {
    override val imgRes: Int?
        get() = R.drawable.ic_create_issue
}
