/*
 * Holds a task-list node with its child nodes and attrs carrying a localId, tagged with
 * NodeType.TaskList.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class TaskListNodeDto(
    val content: List<NodeDto>,
    val attrs: TaskListAttrs,
) : NodeDto(NodeType.TaskList) {

    @JsonClass(generateAdapter = true)
    data class TaskListAttrs(
        val localId: String,
    )
}
