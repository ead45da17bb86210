/*
 * Converts board shortcuts between BoardDto and the Board entity, in both directions. Each method
 * copies colorHex and name, then rebuilds the nested board data and its filter (id, name, query)
 * level by level, with no lookups, defaults or validation. The two methods mirror each other field
 * for field, so a round trip carries the same field values back.
 */
package net.obrino.shortcuts.main.data.remote.mapper

import javax.inject.Inject
import net.obrino.shortcuts.main.data.remote.shortcuts.BoardDto
import net.obrino.shortcuts.main.data.remote.shortcuts.BoardsDataDto
import net.obrino.shortcuts.main.data.remote.shortcuts.FilterBoardDataDto
import net.obrino.shortcuts.main.entity.shortcuts.Board
import net.obrino.shortcuts.main.entity.shortcuts.BoardData
import net.obrino.shortcuts.main.entity.shortcuts.FilterBoardData

/**
 * Has no dependencies; mapping here is pure copying.
 */
class BoardMapper @Inject constructor() {

    fun mapToData(from: BoardDto): Board = Board(colorHex = from.colorHex,
            name = from.name,
            board = BoardData(
                    id = from.board.id,
                    name = from.board.name,
                    filter = FilterBoardData(
                            id = from.board.filter.id,
                            name = from.board.filter.name,
                            query = from.board.filter.query
                    )
            )
    )

    /**
     * Mirror of mapToData: BoardData becomes BoardsDataDto and FilterBoardData becomes
     * FilterBoardDataDto, with fields unchanged.
     */
    fun mapToDto(from: Board): BoardDto = BoardDto(colorHex = from.colorHex,
            name = from.name,
            board = BoardsDataDto(
                    id = from.board.id,
                    name = from.board.name,
                    filter = FilterBoardDataDto(
                            id = from.board.filter.id,
                            name = from.board.filter.name,
                            query = from.board.filter.query
                    )
            )
    )

}
