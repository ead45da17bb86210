/*
 * Immutable value for a board filter: a Long id, a name and a query string.
 */
package net.obrino.jiraconnectandroid.core.repository.board.entity

data class BoardFilterData(val id: Long, val name: String, val query: String)
