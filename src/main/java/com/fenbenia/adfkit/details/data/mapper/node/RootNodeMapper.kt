/*
 * Builds the RootNode from a root DTO, keeping its version and mapping its top-level children
 * through getContent with the caller's function.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.RootNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.RootNodeDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class RootNodeMapper @Inject constructor() : NodeMapper {

    override fun getTypes(): List<NodeType> = listOf(NodeType.Root)

    override fun mapToData(dto: NodeDto, childrenMapAction: (NodeDto) -> AdfNode?): AdfNode? =
        (dto as RootNodeDto).let {
            // Root content may be null, and it is then treated as empty, which gives a RootNode
            // with no children.
            RootNode(
                it.version,
                getContent(it.content ?: emptyList(), childrenMapAction)
            )
        }
}
