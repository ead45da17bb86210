/*
 * Holds a grid cell's row and column position and its spans as Compose parent data, which a parent
 * layout reads from each child's parentData.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

internal data class CellData(
    val columnSpan: Int,
    val rowSpan: Int,
    val rowIndex: Int,
    val columnIndex: Int,
    ) : ParentDataModifier {
        /**
         * Ignores the incoming parentData and returns this instance, so it replaces any value set
         * earlier in the modifier chain.
         */
        override fun Density.modifyParentData(parentData: Any?) = this@CellData

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as CellData

            if (columnSpan != other.columnSpan) return false
            if (rowSpan != other.rowSpan) return false
            if (rowIndex != other.rowIndex) return false
            return columnIndex == other.columnIndex
        }

        override fun hashCode(): Int {
            // Folds the fields in declaration order; spans 1 and 1 at row 0, column 2 give
            // ((1*31+1)*31+0)*31+2 = 30754.
            var result = columnSpan
            result = 31 * result + rowSpan
            result = 31 * result + rowIndex
            result = 31 * result + columnIndex
            return result
        }
    }
