/*
 * Models an inline card node holding a url that may be null, and reports NodeType.InlineCard.
 */
package com.fenbenia.adfkit.adf.node.inline

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class InlineCardNode(val url: String?) : AdfNode() {
    override val type: NodeType get() = NodeType.InlineCard
}
