/*
 * Wraps a block card's attributes as an untyped value and reports NodeType.BlockCard as its node
 * type.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class BlockCardNode(val attrs: Any) : AdfNode() {
    override val type: NodeType
        get() = NodeType.BlockCard

}
