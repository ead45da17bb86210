/*
 * Immutable ordered-list node that carries its child nodes, an indent level and an order value,
 * and always reports OrderedList as its type.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class OrderedListNode(
    val indentLevel: Int,
    val order: Int,
    val content: List<AdfNode>,
) : AdfNode() {
    override val type: NodeType = NodeType.OrderedList
}
