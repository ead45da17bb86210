package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

/**
 * Each implementation handles the node types it returns from getTypes. mapToData casts its DTO to
 * the matching type, so passing any other DTO throws ClassCastException.
 */
interface NodeMapper {

    fun getTypes(): List<NodeType>

    /**
     * childrenMapAction maps nested DTOs. A null result drops that child from the parent's
     * content.
     */
    fun mapToData(dto: NodeDto, childrenMapAction: ((NodeDto) -> AdfNode?)): AdfNode?

    // Maps each non-null child and drops the children that could not be mapped.
    fun getContent(content: List<NodeDto?>, childrenMapAction: ((NodeDto) -> AdfNode?)): List<AdfNode> =
        content.filterNotNull().map(childrenMapAction).filterNotNull()
}
