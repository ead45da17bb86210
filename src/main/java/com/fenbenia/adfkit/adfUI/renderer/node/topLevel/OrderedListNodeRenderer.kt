package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenbenia.adfkit.adf.node.topLevel.OrderedListNode
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderer

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class OrderedListNodeRenderer @Inject constructor() : NodeRenderer {

    override val type = NodeType.OrderedList

    @Composable
    override fun RenderNode(nodeParameters: NodeParameters, childRenderingAction: @Composable (AdfNode) -> Unit, actionListener: (AdfAction) -> Unit) {
        val abstractNode = nodeParameters.abstractNode
        // The cast throws ClassCastException for any node that is not an OrderedListNode, so this
        // renderer must only receive nodes matching type.
        val listNode = abstractNode as OrderedListNode

        // Only a top-level list (indentLevel 0) gets bottom padding; nested lists get top padding
        // only.
        val modifier = Modifier.padding(
            top = 8.dp,
            bottom = if (listNode.indentLevel == 0) 8.dp else 0.dp
        )

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Items render in content order; empty content leaves just the padded column.
            for (node in listNode.content) {
                childRenderingAction(node)
            }
        }
    }
}
