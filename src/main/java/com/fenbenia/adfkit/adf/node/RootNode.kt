/*
 * Top-level node holding an id and a nullable list of child AdfNodes, typed NodeType.Root.
 */
package com.fenbenia.adfkit.adf.node

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class RootNode(val id: Int, val content: List<AdfNode>?) : AdfNode() {
    override val type = NodeType.Root
}
