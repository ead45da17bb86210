/*
 * Groups a table row's child nodes, which can include cells, and reports its node kind as
 * TableRow.
 */
package com.fenbenia.adfkit.adf.node.child

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class TableRowNode(
    val content: List<AdfNode>,
) : AdfNode() {
    override val type: NodeType
        get() = NodeType.TableRow
}
