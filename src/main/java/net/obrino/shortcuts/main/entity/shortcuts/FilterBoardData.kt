/*
 * Filter record attached to a board, holding its id, display name and query string.
 */
package net.obrino.shortcuts.main.entity.shortcuts

data class FilterBoardData(
        val id: String,
        val name: String,
        val query: String
)
