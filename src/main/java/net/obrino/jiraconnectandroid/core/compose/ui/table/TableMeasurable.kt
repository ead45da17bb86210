package net.obrino.jiraconnectandroid.core.compose.ui.table

import androidx.compose.runtime.Composable

/**
 * Column width calculation reads getMaxSizeDp only from the first cell of each column.
 */
interface TableMeasurable {

    @Composable
    fun measureWidthDp(): Int

    // max size of the component in dp
    fun getMaxSizeDp(): Int = 250
}
