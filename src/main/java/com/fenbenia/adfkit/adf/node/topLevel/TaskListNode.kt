/*
 * Immutable task-list node that holds its child content and a localId string, and always reports
 * TaskList as its type.
 */
package com.fenbenia.adfkit.adf.node.topLevel

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class TaskListNode(
    val content: List<AdfNode>,
    val localId: String,
) : AdfNode() {
    override val type: NodeType = NodeType.TaskList
}
