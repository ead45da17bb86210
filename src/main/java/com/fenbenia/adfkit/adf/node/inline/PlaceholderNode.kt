/*
 * Models a placeholder inline node carrying one non-null text value and reporting
 * NodeType.Placeholder as its type.
 */
package com.fenbenia.adfkit.adf.node.inline

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class PlaceholderNode(val text: String) : AdfNode() {
    override val type: NodeType get() = NodeType.Placeholder
}
