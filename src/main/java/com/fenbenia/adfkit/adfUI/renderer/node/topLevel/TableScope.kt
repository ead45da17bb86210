/*
 * Supplies the span modifier, which attaches CellData holding a cell's spans, row and column to a
 * modifier.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.ui.Modifier

interface TableScope {
    fun Modifier.span(
        columns: Int = 1,
        rows: Int = 1,
        rowIndex: Int = 0,
        columnIndex: Int = 0,
    ) = this.then(
        CellData(columns, rows, rowIndex, columnIndex)
    )

    companion object : TableScope
}
