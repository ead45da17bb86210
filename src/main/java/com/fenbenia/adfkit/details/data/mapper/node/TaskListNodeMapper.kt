/*
 * Builds a TaskListNode from a task list DTO, mapping its children through getContent with the
 * caller's function and keeping the list's localId.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.topLevel.TaskListNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.TaskListNodeDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class TaskListNodeMapper @Inject constructor() : NodeMapper {

    override fun getTypes(): List<NodeType> = listOf(NodeType.TaskList)

    override fun mapToData(dto: NodeDto, childrenMapAction: (NodeDto) -> AdfNode?): AdfNode? =
        (dto as TaskListNodeDto).let {
            // The cast requires a TaskListNodeDto, and any other DTO throws ClassCastException.
            TaskListNode(
                getContent(it.content, childrenMapAction),
                it.attrs.localId,
            )
        }
}
