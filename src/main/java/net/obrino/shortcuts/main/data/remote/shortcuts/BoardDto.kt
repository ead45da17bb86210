/*
 * Remote board shortcut carrying colour, name and board data, tagged ShortcutsType.Board.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

data class BoardDto(
    val colorHex: String,
    val name: String,
    val board: BoardsDataDto,
    ) : ShortcutDto(
    type = ShortcutsType.Board
)
