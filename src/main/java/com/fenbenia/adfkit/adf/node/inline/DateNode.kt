/*
 * Models a date inline node whose timestamp is kept as an unparsed string, reporting NodeType.Date
 * as its type.
 */
package com.fenbenia.adfkit.adf.node.inline

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class DateNode(val timestamp: String) : AdfNode() {
    override val type: NodeType get() = NodeType.Date
}
