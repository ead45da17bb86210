/*
 * Computes column widths in dp for a table of measurable cells and draws a divider across that
 * table. Each column starts at its widest cell or header plus padding. Spare room left in
 * availablePlaceDp goes to the columns whose width equals their cap, or to the last column when
 * none matches.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import net.obrino.jiraconnectandroid.core.compose.ui.measureTextWidthDp

@Composable
fun headerTextStyle() = MaterialTheme.typography.bodyMedium.copy(
    color = MaterialTheme.colorScheme.onBackground
)

@Composable
fun computeColumnsWidth(
    columnCount: Int,
    rows: List<TableRow>,
    availablePlaceDp: Int,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    headers: List<String> = emptyList()
): List<Int> {
    // Each row must have at least columnCount cells, or indexing throws; a column with no header
    // counts as 0 wide.
    var columnsData = (0 until columnCount).map { columnIndex ->
        val cells = rows.map { row -> row.cells[columnIndex] }
        val columnHeaderWidth = if (
            headers.isNotEmpty() && headers.size > columnIndex
        ) {
            headers[columnIndex].measureTextWidthDp(style = style)
        } else {
            0
        }
        val isFirstColumn = columnIndex == 0
        val isLastColumn = columnIndex == columnCount - 1
        // Only the first row's cell sets the column's cap, and it falls back to 0 when there are
        // no rows.
        val maxSizeDp = cells.firstOrNull()?.getMaxSizeDp() ?: 0
        // A table with a single column counts as both first and last, so it gets 12.
        ColumnData(
            // outer columns get less padding than inner ones
            size = maxOf(
                computeColumnDesiredWidth(cells),
                columnHeaderWidth,
            ) + if (isFirstColumn || isLastColumn) 12 else 24,
            maxSizeDp = maxSizeDp
        )
    }.toMutableList()

    val sumColumns = columnsData.sumOf { columnSize -> columnSize.size }
    val placeRest = availablePlaceDp - sumColumns

    // if there is still place left, extend the wrappable columns
    if (placeRest > 0) {
        val wrappableColumnCount = columnsData.count { it.needsExtension() }
        if (wrappableColumnCount > 0) {
            // Integer division drops the remainder: 151 spare over two extendable columns adds 75
            // to each, leaving 1 dp unused.
            val extendLength = placeRest / wrappableColumnCount
            columnsData = columnsData.map { column ->
                val needsExtension = column.needsExtension()
                val newSize = column.size + if (needsExtension) {
                    extendLength
                } else {
                    0
                }
                column.copy(size = newSize)
            }.toMutableList()
        } else {
            // With no column matching its cap, the last column takes all spare room, so sizes 100
            // and 150 in 400 dp become 100 and 300.
            columnsData[columnsData.lastIndex] = ColumnData(
                size = columnsData.last().size + placeRest,
                maxSizeDp = 0
            )
        }
    }

    return columnsData.map { it.size }
}

@Composable
private fun computeColumnDesiredWidth(cells: List<TableMeasurable>): Int {
    return cells
        .map { it.measureWidthDp() }
        .maxOrNull() ?: 0
}

/**
 * Spans the wider of the summed column widths and availablePlaceDp, so it also covers tables wider
 * than the available room.
 */
@Composable
fun TableDivider(columnsWidth: List<Int>, availablePlaceDp: Int) {
    Divider(
        modifier = Modifier
            .width(maxOf(columnsWidth.sum(), availablePlaceDp).dp)
            .height(1.dp)
            .alpha(0.5f)
            .background(color = MaterialTheme.colorScheme.onBackground)
    )
}
