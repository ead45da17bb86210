/*
 * Represents a bullet list that keeps its items as child nodes, along with an indent level, and
 * reports NodeType.BulletList.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class BulletListNode(val indentLevel: Int, val content: List<AdfNode>) : AdfNode() {
    override val type: NodeType
        get() = NodeType.BulletList

}
