/*
 * Renders Heading nodes as an alignment-aware column of their children, with an 8dp spacer before
 * and after. Children are drawn by RenderChildren using the caller-supplied childRenderingAction,
 * and the injected spanderers fulfil TextContainerRenderer.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenbenia.adfkit.adf.mark.AlignmentMark
import com.fenbenia.adfkit.adf.node.topLevel.HeadingNode
import com.fenbenia.adfkit.adfUI.renderer.node.InlineNodesSpanderers
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.TextContainerRenderer

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class HeadingNodeRenderer
@Inject
constructor(override val spanderers: InlineNodesSpanderers) : TextContainerRenderer {

    override val type: NodeType
        get() = NodeType.Heading

    @Composable
    override fun RenderNode(
        nodeParameters: NodeParameters,
        childRenderingAction: @Composable AdfNode.() -> Unit,
        actionListener: (action: AdfAction) -> Unit
    ) {
        // The cast assumes only HeadingNode instances are routed here; any other node type throws
        // ClassCastException.
        val asNode = nodeParameters.abstractNode as HeadingNode
        // A heading with null content emits nothing at all, not even the spacers.
        if (asNode.content != null) {

            Spacer(modifier = Modifier.size(8.dp))

            // Only the first AlignmentMark is used; when there is none, null is passed.
            AlignmentAwareColumn(
                alignmentMark = asNode.marks.filterIsInstance<AlignmentMark>().firstOrNull(),
                modifier = Modifier
            ) { RenderChildren(children = asNode.content, childRenderingAction = childRenderingAction) }

            Spacer(modifier = Modifier.size(8.dp))

        }
    }
}
