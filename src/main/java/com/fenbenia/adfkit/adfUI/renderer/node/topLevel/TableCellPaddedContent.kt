/*
 * Renders a table cell's children, in order, through the supplied child renderer inside a box
 * padded 4dp on every side, with content aligned to the top start.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenbenia.adfkit.adf.node.child.TableCell
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode

/**
 * Lambda Expression
 * from:
 *     cell.children.map {
 *         childRenderingAction(it)
 *     }
 */
private class TableCellPaddedContent(
    private val cell: TableCell,
    private val childRenderingAction: @Composable (AdfNode) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier
                .padding(
                    all = 4.dp,
                ),

            contentAlignment = Alignment.TopStart,

            propagateMinConstraints = false,
        ) {
            // map serves only as a loop, and the list it builds is discarded; all children go into
            // the one Box, which stacks them at the top start rather than arranging them.
            cell.children.map {
                childRenderingAction(it)
            }
        }
    }
}
