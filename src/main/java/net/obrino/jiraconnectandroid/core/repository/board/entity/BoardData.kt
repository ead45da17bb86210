/*
 * Immutable value pairing a board's id and name with its filter.
 */
package net.obrino.jiraconnectandroid.core.repository.board.entity

data class BoardData(val id: Int, val name: String, val filter: BoardFilterData)
