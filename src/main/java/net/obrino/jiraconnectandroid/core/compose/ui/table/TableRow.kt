/*
 * Exposes a table row's cells, which are read by column index when widths are computed.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.table

interface TableRow {
    val cells: List<TableMeasurable>
}
