/*
 * A shortcut holding a URL, drawn with the link icon and a blue default color.
 */
package net.obrino.shortcuts.main.entity.shortcuts

import net.obrino.shortcuts.R

data class Url(
        override val colorHex: String = "#0049B0",
        override val name: String,
        val url: String
) : Shortcut(colorHex, name) {
    override val imgRes: Int = R.drawable.ic_link
}
