/*
 * Holds the nodes shown inside a caption and reports its node kind as Caption through a computed
 * type property.
 */
package com.fenbenia.adfkit.adf.node.child

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class CaptionNode(
    val content: List<AdfNode>,
) : AdfNode() {
    override val type: NodeType
        get() = NodeType.Caption
}
