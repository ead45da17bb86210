/*
 * Holds a heading's level, its marks and optional child nodes, and reports NodeType.Heading as its
 * node type.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import com.fenbenia.adfkit.adf.mark.Mark
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

/**
 * Content is nullable, unlike the other nodes' content lists, so a heading may carry null content.
 */
data class HeadingNode(val content: List<AdfNode>?, val level: Int, val marks: List<Mark>) : AdfNode() {
    override val type: NodeType
        get() = NodeType.Heading

}
