/*
 * Maps a decision-list DTO to a DecisionListNode, converting its children through getContent with
 * the caller's childrenMapAction and keeping the list's localId.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.topLevel.DecisionListNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.DecisionListNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class DecisionListNodeMapper @Inject constructor(): NodeMapper {
    override fun getTypes(): List<NodeType> = listOf(NodeType.DecisionList)

    override fun mapToData(
        dto: NodeDto,
        childrenMapAction: (NodeDto) -> AdfNode?
    ): AdfNode {
        dto as DecisionListNodeDto

        // localId is null when the DTO has no attrs, so a list without attributes still maps
        // rather than failing.
        return DecisionListNode(
            content = getContent(dto.content, childrenMapAction),
            localId = dto.attrs?.localId,
        )
    }
}
