/*
 * Describes a list item by its indent level, an optional index and its child nodes, and reports
 * its node kind as ListItem.
 */
package com.fenbenia.adfkit.adf.node.child

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class ListItemNode(
    val indentLevel: Int,
    val index: Int?,
    val content: List<AdfNode>,
) : AdfNode() {
    override val type: NodeType
        get() = NodeType.ListItem
}
