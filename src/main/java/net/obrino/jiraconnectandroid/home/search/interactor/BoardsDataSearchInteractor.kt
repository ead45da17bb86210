/*
 * Keeps the full board list from the repository in a state flow and exposes a derived flow that
 * re-filters it whenever the list or the search query changes. Until start is running in a
 * coroutine, boards filters an empty list. combineSection turns a filtered list into Groupie rows
 * for display.
 */
package net.obrino.jiraconnectandroid.home.search.interactor

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.repository.board.BoardRepository
import net.obrino.jiraconnectandroid.core.repository.board.entity.BoardData
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.HeaderListItem
import net.obrino.jiraconnectandroid.home.search.list.BoardListItem

class BoardsDataSearchInteractor @Inject constructor(
    private val boardRepository: BoardRepository
) {

    private val searchQuery = MutableStateFlow("")
    private val _boards = MutableStateFlow<List<BoardData>>(emptyList())
    /**
     * Match is a case-insensitive substring test, and an empty query keeps every board, capped at
     * ten; e.g. query "ab" over "Abc", "xyz" yields only "Abc".
     */
    val boards: Flow<List<BoardData>> = combine(_boards, searchQuery) { boards, query ->
        boards.filter { query.isEmpty() || it.name.contains(query, true) }.take(10)
    }

    suspend fun start() {
        // Suspends for as long as the repository flow keeps emitting, and each emission replaces
        // the whole stored list.
        boardRepository.getBoardsList().collect {
            _boards.value = it
        }
    }

    suspend fun setQuery(query: String) {
        searchQuery.emit(query)
    }

    /**
     * An empty list gives no groups, so a header never appears without rows; otherwise the header
     * sits at index 0 above one row per board.
     */
    fun combineSection(
        list: List<BoardData>,
        headerText: String,
        onClickAction: (BoardData) -> Unit
    ): List<Group> = if (list.isEmpty()) {
        emptyList()
    } else
        list.map {
            BoardListItem(it, onClickAction)
        }.addItem(HeaderListItem(headerText), 0)

}
