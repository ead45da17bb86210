/*
 * Draws an ADF rule node as a horizontal divider with 8dp of space above and below and none at the
 * sides. RenderNode takes nothing from the node beyond requiring it to be a RuleNode, and renders
 * no children.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenbenia.adfkit.adf.node.topLevel.RuleNode
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderer
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class RuleNodeRenderer @Inject constructor(

) : NodeRenderer {

    override val type: NodeType
        get() = NodeType.Rule

    @Composable
    override fun RenderNode(
        nodeParameters: NodeParameters,
        childRenderingAction: @Composable (AdfNode) -> Unit,
        actionListener: (AdfAction) -> Unit
    ) {
        // The cast throws ClassCastException when the parameters carry a node of any other class.
        val ruleNode = nodeParameters.abstractNode as RuleNode

        DefaultDivider(modifier = Modifier.padding(
            horizontal = 0.dp,
            vertical = 8.dp
        ))
    }
}
