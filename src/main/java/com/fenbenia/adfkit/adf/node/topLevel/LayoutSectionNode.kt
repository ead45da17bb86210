/*
 * Holds a layout section's child nodes in the given order and reports NodeType.LayoutSection as
 * its node type.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class LayoutSectionNode(val content: List<AdfNode>) : AdfNode() {
    override val type: NodeType
        get() = NodeType.LayoutSection

}
