package net.obrino.shortcuts.main.data.remote.shortcuts

/**
 * The filter behind a board shortcut: id, name and its query.
 */
data class FilterBoardDataDto(
    val id: String,
    val name: String,
    val query: String
)
