/*
 * Renders a list-item node in Compose by putting each of its child nodes in its own Row, arranged
 * from the start and aligned to the top. Each child that is not an ordered or bullet list gets a
 * mark first. The mark is a bullet when the item has no index; otherwise it is a numbered mark at
 * the item's indent level. The child itself is drawn by the caller's childRenderingAction.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.child

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenbenia.adfkit.adf.node.child.ListItemNode
import com.fenbenia.adfkit.adf.node.topLevel.BulletListNode
import com.fenbenia.adfkit.adf.node.topLevel.OrderedListNode
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderer
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.BulletListMark
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.OrderedListMark
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class ListItemNodeRenderer @Inject constructor() : NodeRenderer {
    override val type: NodeType
        get() = NodeType.ListItem

    @Composable
    override fun RenderNode(nodeParameters: NodeParameters, childRenderingAction: @Composable (AdfNode) -> Unit, actionListener: (AdfAction) -> Unit) {
        // The cast throws ClassCastException if abstractNode is not a ListItemNode.
        val listItemNode = nodeParameters.abstractNode as ListItemNode

        // An item with two paragraphs gets two Rows, each with its own mark; an item with empty
        // content renders nothing.
        listItemNode.content.forEach { node ->
           Row (modifier = Modifier,
               horizontalArrangement = Arrangement.Start,
               verticalAlignment = Alignment.Top){
               // Nested lists draw their own marks
               if(!node.isList()) {
                   Index(listItemNode)
               }
               childRenderingAction(node)
           }
        }

    }

    @Composable
    private fun Index(node: ListItemNode){
        val indentLevel = node.indentLevel
        val index = node.index
        // A null index picks the bullet mark; for example, index 3 at indent 1 gives
        // OrderedListMark(indentLevel = 1, index = 3).
        if (index == null){
            BulletListMark(node.indentLevel)
        } else{
            OrderedListMark(indentLevel = indentLevel, index = index)
        }
    }
}

private fun AdfNode.isList() = when(this) {
    is OrderedListNode -> true
    is BulletListNode -> true
    else -> false
}
