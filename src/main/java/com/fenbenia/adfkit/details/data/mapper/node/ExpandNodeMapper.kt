/*
 * Maps an expand DTO to an ExpandNode, converting its body through getContent with the caller's
 * childrenMapAction and taking the title from its attributes.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.topLevel.ExpandNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.ExpandNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class ExpandNodeMapper @Inject constructor(): NodeMapper {
    override fun getTypes(): List<NodeType> = listOf(NodeType.Expand)

    override fun mapToData(
        dto: NodeDto,
        childrenMapAction: (NodeDto) -> AdfNode?
    ): AdfNode {
        dto as ExpandNodeDto

        // title becomes null when attrs is absent, so an expand with no attributes still maps.
        return ExpandNode(
            content = getContent(dto.content, childrenMapAction),
            title = dto.attrs?.title
        )
    }
}
