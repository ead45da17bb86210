/*
 * Models a line-break inline node that carries no fields of its own and reports
 * NodeType.HardBreak.
 */
package com.fenbenia.adfkit.adf.node.inline

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class HardBreakNode : AdfNode() {
    override val type: NodeType get() = NodeType.HardBreak
}
