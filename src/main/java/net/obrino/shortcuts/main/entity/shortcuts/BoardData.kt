/*
 * Board id and name, paired with the filter record the board uses.
 */
package net.obrino.shortcuts.main.entity.shortcuts

data class BoardData(
        val id: String,
        val name: String,
        val filter: FilterBoardData
)
