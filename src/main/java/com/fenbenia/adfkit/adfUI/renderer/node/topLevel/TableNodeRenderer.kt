package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.ui.layout.Measurable

/**
 * Helper extension functions
 */
internal val Measurable.cellData: CellData?
    get() = parentData as? CellData

/**
 * Children without CellData count as one column and one row at row 0.
 */
private val Measurable.columnSpan
    get() = cellData?.columnSpan ?: 1

private val Measurable.rowSpan
    get() = cellData?.rowSpan ?: 1

private val Measurable.rowIndex
    get() = cellData?.rowIndex ?: 0
