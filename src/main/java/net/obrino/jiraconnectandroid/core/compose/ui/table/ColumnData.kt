/*
 * Holds a column's width in dp and the cap that, when exactly matched, marks the column as
 * extendable.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.table

data class ColumnData(val size: Int, val maxSizeDp: Int) {
    fun needsExtension() = size == maxSizeDp
}
