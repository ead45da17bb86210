/*
 * Shortcut that opens a board described by BoardData, with a fixed icon and an overridable default
 * colour.
 */
package net.obrino.shortcuts.main.entity.shortcuts

import net.obrino.shortcuts.R

data class Board(
        override val colorHex: String = "#BF2600",
        override val name: String,
        val board: BoardData
) : Shortcut(colorHex, name) {
    override val imgRes: Int? = R.drawable.ic_board
}
