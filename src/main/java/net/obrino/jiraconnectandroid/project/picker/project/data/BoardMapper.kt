/*
 * Converts a board DTO from the remote API into either a picker model that keeps only the id, name
 * and filter query, or a data entity that keeps the whole filter.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.repository.board.entity.BoardData
import net.obrino.jiraconnectandroid.core.repository.board.entity.BoardFilterData
import net.obrino.jiraconnectandroid.project.picker.BoardModel
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.BoardDto

class BoardMapper @Inject constructor() {

    fun toModel(dto: BoardDto) = BoardModel(
        id = Identifier(dto.id),
        name = dto.name,
        query = dto.filter.query,
    )

    /**
     * Unlike toModel, the id stays a raw value instead of an Identifier, and the filter's id and
     * name are carried over along with its query.
     */
    fun toData(it: BoardDto) = BoardData(
        id = it.id,
        name = it.name,
        filter = BoardFilterData(
            id = it.filter.id,
            name = it.filter.name,
            query = it.filter.query,
        )
    )
}
