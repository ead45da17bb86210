/*
 * Turns a board chosen on the create screen into a board shortcut. The shortcut is named after the
 * board and carries a copy of the board and its filter.
 */
package net.obrino.shortcuts.create.factory

import javax.inject.Inject

import net.obrino.shortcuts.create.CreateShortcutViewModel.RequestData
import net.obrino.shortcuts.create.CreateShortcutViewModel.ShortcutData
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutsType
import net.obrino.shortcuts.main.entity.shortcuts.Board
import net.obrino.shortcuts.main.entity.shortcuts.FilterBoardData
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut

class BoardShortcutFactory @Inject constructor() : ShortcutFactory {

    override fun getRequiredData() = RequestData.Board
    override val type: ShortcutsType get() = ShortcutsType.Board

    override fun createShortcut(data: ShortcutData): Shortcut {
        // Only the Board data variant is accepted. Another subtype throws a ClassCastException
        // here.
        val board = (data as ShortcutData.Board).board
        // Board and filter ids are stored as strings via toString(). Names and the filter query
        // are passed through unchanged.
        return Board(
            name = board.name,
            board = net.obrino.shortcuts.main.entity.shortcuts.BoardData(
                board.id.toString(),
                board.name,
                FilterBoardData(
                    board.filter.id.toString(),
                    board.filter.name,
                    board.filter.query
                )
            )
        )
    }
}
