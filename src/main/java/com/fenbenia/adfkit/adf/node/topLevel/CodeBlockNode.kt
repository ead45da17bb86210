/*
 * Holds a code block's child nodes with an optional language and reports NodeType.CodeBlock as its
 * node type.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

/**
 * Language is nullable, so a block with no stated language keeps null here.
 */
data class CodeBlockNode(val content: List<AdfNode>, val language: String?) : AdfNode() {
    override val type: NodeType
        get() = NodeType.CodeBlock

}
