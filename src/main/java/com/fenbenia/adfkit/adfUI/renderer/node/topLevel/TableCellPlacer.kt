/*
 * Places each second-pass cell at the x offset of its leftmost spanned column and the y offset of
 * its starting row.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.dp

/**
 * Lambda Expressions
 * Places each cell at the offset of its column span and row index.
 */
internal class TableCellPlacer(
    private val resizedPlaceables: List<Placeable>,
    private val spans: List<CellData>,
    private val subcomposeScope: SubcomposeMeasureScope,
    private val renderer: TableNodeRenderer,
    private val widths: List<Int>,
    private val heights: List<Int>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        // spans must be at least as long as resizedPlaceables and in the same order, because each
        // placeable reads its CellData by index.
        resizedPlaceables.forEachIndexed { index, placeable ->
            val span = spans[index]

            val baseRowIndex = span.rowIndex

            with(layout) {
                // X comes from column widths in dp, converted to pixels with the subcompose
                // density; y is already in pixels. placeRelative mirrors x in right-to-left
                // layouts.
                placeable.placeRelative(
                    subcomposeScope.run {
                        with(renderer) { span.renderingOffsetXDp(widths) }.dp.roundToPx()
                    },
                    renderer.renderingOffsetYPx(
                        baseRowIndex,
                        heights,
                    ),
                )
            }
        }
    }
}
