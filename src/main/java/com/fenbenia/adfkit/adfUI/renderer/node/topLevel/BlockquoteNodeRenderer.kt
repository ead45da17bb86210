/*
 * Draws a blockquote node in Compose as a dimmed row with a thin vertical bar on the left and the
 * node's children beside it. Each child is drawn through the caller's childRenderingAction, so
 * this renderer only handles the quote's frame and layout, and type reports which node type it
 * handles.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import com.fenbenia.adfkit.adf.node.topLevel.BlockquoteNode
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderer

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class BlockquoteNodeRenderer @Inject constructor(): NodeRenderer {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun RenderNode(nodeParameters: NodeParameters, childRenderingAction: @Composable (node: AdfNode) -> Unit, actionListener: (action: AdfAction) -> Unit) {
        // The cast throws if abstractNode is not a BlockquoteNode, so callers must pass only
        // blockquote nodes here.
        val node = nodeParameters.abstractNode as BlockquoteNode

        // IntrinsicSize.Min gives the row a bounded height equal to its content, which lets the
        // bar's fillMaxHeight stretch exactly as tall as the quoted text. The 0.75 alpha dims the
        // children as well as the bar.
        Row(
            modifier = Modifier
                .alpha(0.75f)
                .padding(horizontal = 0.dp, vertical = 12.dp)
                .height(IntrinsicSize.Min)
            ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The alphas multiply, so the bar shows at 0.75 × 0.5 = 0.375 opacity.
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .alpha(0.5f)
                    .background(MaterialTheme.colorScheme.onBackground)
                    .width(2.dp)
                    .padding(end = 8.dp)
                ,
                color = MaterialTheme.colorScheme.onBackground)

            // This vertical padding adds to the row's own padding, so content starts 24dp below
            // the row's outer top edge. The start padding leaves a 12dp gap after the bar.
            Column (
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 12.dp)
                    .padding(start = 12.dp)
                    .fillMaxWidth()
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // FlowRow puts children side by side and wraps them onto new lines when the width
                // runs out. If content is empty, the padded, barred frame still takes up space.
                FlowRow {
                    node.content.forEach { childNode ->
                        childRenderingAction(childNode)
                    }
                }
            }
        }
    }

    override val type: NodeType get() {
        return NodeType.Blockquote
    }


}
