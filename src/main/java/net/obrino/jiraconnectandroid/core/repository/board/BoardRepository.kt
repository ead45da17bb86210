/*
 * Exposes the board list as a flow with a separate update call; both suspend, so callers need a
 * coroutine.
 */
package net.obrino.jiraconnectandroid.core.repository.board

import kotlinx.coroutines.flow.Flow
import net.obrino.jiraconnectandroid.core.repository.board.entity.BoardData

interface BoardRepository {
    suspend fun getBoardsList(): Flow<List<BoardData>>
    suspend fun update(force: Boolean)
}
