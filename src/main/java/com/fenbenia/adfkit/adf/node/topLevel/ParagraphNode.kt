/*
 * Immutable paragraph node that holds its child nodes and a list of marks, and always reports
 * Paragraph as its type.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import com.fenbenia.adfkit.adf.mark.Mark
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class ParagraphNode(
    val content: List<AdfNode>,
    val marks: List<Mark>,
) : AdfNode() {
    override val type: NodeType = NodeType.Paragraph
}
