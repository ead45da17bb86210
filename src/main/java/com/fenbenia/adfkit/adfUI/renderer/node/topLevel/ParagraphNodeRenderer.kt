/*
 * Draws a paragraph node in Compose. It casts the node from the parameters to a paragraph and
 * looks up its first alignment mark. Its inline content is then rendered through an
 * alignment-aware column, with an 8 dp spacer above and below.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenbenia.adfkit.adf.mark.AlignmentMark
import com.fenbenia.adfkit.adf.node.topLevel.ParagraphNode
import com.fenbenia.adfkit.adfUI.renderer.node.InlineNodesSpanderers
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.TextContainerRenderer

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class ParagraphNodeRenderer @Inject constructor(override val spanderers: InlineNodesSpanderers) : TextContainerRenderer {

    override val type: NodeType
        get() = NodeType.Paragraph

    @Composable
    override fun RenderNode(
        nodeParameters: NodeParameters,
        childRenderingAction: @Composable (AdfNode) -> Unit,
        actionListener: (AdfAction) -> Unit
    ) {
        // The cast is unchecked and throws ClassCastException if the parameters hold any other
        // node type, so this renderer must only be chosen for paragraph nodes.
        val paragraphNode = nodeParameters.abstractNode as ParagraphNode

        Spacer(modifier = Modifier.size(8.dp))

        // Only the first AlignmentMark is used, and any later ones are ignored; with no such mark,
        // null is passed on.
        val alignmentMark = paragraphNode.marks.filterIsInstance<AlignmentMark>().firstOrNull()

        AlignmentAwareColumn(alignmentMark, Modifier) {
            RenderChildren(paragraphNode.content, childRenderingAction)
        }


        Spacer(modifier = Modifier.size(8.dp))
    }
}
