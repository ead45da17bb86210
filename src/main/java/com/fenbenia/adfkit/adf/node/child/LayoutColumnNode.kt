/*
 * Represents one layout column as its child nodes plus a Float width, with its node kind fixed to
 * LayoutColumn.
 */
package com.fenbenia.adfkit.adf.node.child

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class LayoutColumnNode(
    val content: List<AdfNode>,
    val width: Float,
) : AdfNode() {
    override val type: NodeType
        get() = NodeType.LayoutColumn
}
