/*
 * Renders a layout section as either a horizontal row of weighted columns or a vertical stack,
 * chosen by screen width. RenderNode picks the mode and wraps the content in a Row or Column.
 * RenderColumns then walks the section's children, sending layout columns to LayoutColumn and
 * anything else to the caller's child renderer. Each column's own children are drawn through that
 * same callback. Before any column is drawn, the injected column renderer's multiColumnMode is set
 * to match the chosen mode.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import com.fenbenia.adfkit.adf.node.child.LayoutColumnNode
import com.fenbenia.adfkit.adf.node.topLevel.LayoutSectionNode
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderer
import com.fenbenia.adfkit.adfUI.renderer.node.child.LayoutColumnNodeRenderer

import javax.inject.Inject

import kotlin.math.abs

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class LayoutSectionNodeRenderer @Inject constructor(
    private val columnRenderer: LayoutColumnNodeRenderer,
) : NodeRenderer {

    override val type: NodeType
        get() = NodeType.LayoutSection

    @Composable
    override fun RenderNode(
        nodeParameters: NodeParameters,
        childRenderingAction: @Composable (AdfNode) -> Unit,
        actionListener: (AdfAction) -> Unit
    ) {
        // The cast assumes this renderer is only dispatched for LayoutSection nodes; any other
        // node type here throws ClassCastException.
        val node = nodeParameters.abstractNode as LayoutSectionNode

        val configuration = LocalConfiguration.current
        val width = configuration.screenWidthDp.dp

        // The threshold is inclusive on the wide side: a 411 dp screen gets SingleColumn, while
        // exactly 600 dp or more gets MultiColumn.
        val horizontalMode = when {
            width < 600.dp -> HorizontalMode.SingleColumn
            else -> HorizontalMode.MultiColumn
        }

        when(horizontalMode) {

            HorizontalMode.MultiColumn -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The RowScope is passed down so each column can claim a weighted share of the
                    // row.
                    RenderColumns(node, this, true, childRenderingAction)
                }
            }

            HorizontalMode.SingleColumn -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null scope gives each column a plain Modifier, so columns stack at their
                    // natural size.
                    RenderColumns(node, null, false, childRenderingAction)
                }
            }
        }
    }

    // TODO Maybe we can simplify this by using ColumnScope.LayoutColumn. Lett's see if it works

    @Composable
    private fun RenderColumns(node: LayoutSectionNode, scope: RowScope?, multiColumn: Boolean = true, childRenderingAction: @Composable (AdfNode) -> Unit) {
        // This is reassigned on every recomposition before the columns render, so the shared
        // renderer always reflects the current mode.
        columnRenderer.multiColumnMode = multiColumn

        for (columnNode in node.content) {

            if (columnNode is LayoutColumnNode) {
                LayoutColumn(columnNode, scope, multiColumn, childRenderingAction)
            } else {
                childRenderingAction(columnNode)
            }
        }
    }

    @Composable
    private fun LayoutColumn(
        node: LayoutColumnNode,
        scope: RowScope?,
        multiColumn: Boolean,
        childRenderingAction: @Composable (AdfNode) -> Unit,
    ) {
        // Columns only share the row width by weight when rendered inside a row
        val modifier = scope?.run {
            // Widths 30 and 70 split the row 30:70. abs turns a negative width into a positive
            // weight. A zero width must not reach here, because Compose rejects non-positive
            // weights.
            if (multiColumn) Modifier.weight(abs(node.width), true) else null
        } ?: Modifier

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            for (child in node.content) {
                childRenderingAction(child)
            }
        }
    }
    /**
     * Chosen only by the 600 dp width check in RenderNode.
     */
    enum class HorizontalMode {
        SingleColumn,
        MultiColumn
    }
}
