/*
 * Holds an expandable section's child nodes with an optional title and reports NodeType.Expand as
 * its node type.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class ExpandNode(val content: List<AdfNode>, val title: String?) : AdfNode() {
    override val type: NodeType
        get() = NodeType.Expand

}
