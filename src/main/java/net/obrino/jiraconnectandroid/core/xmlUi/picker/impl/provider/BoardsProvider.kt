/*
 * Supplies boards to the picker. It streams the repository's board list, passes refresh requests
 * through, and matches boards by name for search. It builds a row with a tinted board icon for
 * each board, and a tap maps the row's string id back to its BoardData in the inherited _items
 * before calling onSelectionChanged.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.repository.board.BoardRepository
import net.obrino.jiraconnectandroid.core.repository.board.entity.BoardData
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.list.PickerListItem

class BoardsProvider @Inject constructor(
    private val boardRepository: BoardRepository
) : Provider<BoardData>() {
    override suspend fun getItemsFlow(): Flow<List<BoardData>> {
        // Null emissions are dropped, so collectors see only real lists.
        return boardRepository.getBoardsList().filterNotNull()
    }

    override suspend fun update(force: Boolean) {
        boardRepository.update(force)
    }

    override fun isItemValid(query: String, it: BoardData): Boolean {
        // Case-insensitive substring match: "dev" matches "Dev Board", and an empty query matches
        // every board.
        return it.name.contains(query, ignoreCase = true)
    }

    override suspend fun convertToGroup(item: BoardData, selected: Boolean): Group {
        return PickerListItem(
            id = item.id.toString(),
            text = item.name,
            imageRes = R.drawable.ic_boards2,
            tintColorRes = R.color.colorPrimary,
            isSelected = selected,
        ) { id: String, selection: Boolean ->
            onSelectionChanged(_items.first { it.id.toString() == id }, selection)
        }
    }
}
