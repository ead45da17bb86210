/*
 * Holds a decision list's child nodes and an optional local id, and reports NodeType.DecisionList
 * as its node type.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class DecisionListNode(val content: List<AdfNode>, val localId: String?) : AdfNode() {
    override val type: NodeType
        get() = NodeType.DecisionList

}
