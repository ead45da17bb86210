/*
 * Adapts a Row to TableRow; cells is rebuilt on each access, wrapping every Cell via
 * toCellContainer.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat

import net.obrino.jiraconnectandroid.core.compose.ui.table.TableRow

data class RowContainer(
    val row: Row,
) : TableRow {
    override val cells: List<CellContainer>
        get() = this.row.cells.map {
            it.toCellContainer()
        }
}
