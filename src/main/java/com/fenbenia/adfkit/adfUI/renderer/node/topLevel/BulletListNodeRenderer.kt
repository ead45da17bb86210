package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenbenia.adfkit.adf.node.topLevel.BulletListNode
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderer

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class BulletListNodeRenderer @Inject constructor() : NodeRenderer {

    override val type: NodeType
        get() = NodeType.BulletList

    @Composable
    override fun RenderNode(
        nodeParameters: NodeParameters,
        childRenderingAction: @Composable (AdfNode) -> Unit,
        actionListener: (AdfAction) -> Unit
    ) {
        // Unchecked cast: any other node type throws ClassCastException, so this renderer must
        // only be given nodes matching its type.
        val node = nodeParameters.abstractNode as BulletListNode
        // Only a top-level list (indentLevel 0) gets an 8dp bottom gap. Nested lists get 0 bottom
        // but keep the 8dp top.
        val bottomPadding = if (node.indentLevel == 0) {
            8
        } else {
            0
        }
        Column(
            modifier = Modifier.padding(
                top = 8.dp,
                bottom = bottomPadding.dp,
            )
        ) {
            // Items render in content order. An empty list still takes up its padding.
            node.content.forEach { bulletListItem ->
                childRenderingAction(bulletListItem)
            }
        }
    }
}
