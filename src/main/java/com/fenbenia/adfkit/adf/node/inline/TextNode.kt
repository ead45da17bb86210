/*
 * Models a text inline node: the text plus its list of Mark values, which may be empty; type is
 * NodeType.Text.
 */
package com.fenbenia.adfkit.adf.node.inline

import com.fenbenia.adfkit.adf.mark.Mark
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class TextNode(val text: String, val marks: List<Mark>) : AdfNode() {
    override val type: NodeType get() = NodeType.Text
}
