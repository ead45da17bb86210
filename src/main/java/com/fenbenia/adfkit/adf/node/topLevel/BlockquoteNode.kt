/*
 * Holds a blockquote's child nodes in the given order and reports NodeType.Blockquote as its node
 * type.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class BlockquoteNode(val content: List<AdfNode>) : AdfNode() {
    override val type: NodeType
        get() = NodeType.Blockquote

}
