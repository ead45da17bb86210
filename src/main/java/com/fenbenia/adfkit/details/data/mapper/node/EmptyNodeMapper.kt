/*
 * Handles the two node types that carry no attributes or children, hard break and rule, and
 * produces a fresh HardBreakNode or RuleNode for each matching DTO.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.inline.HardBreakNode
import com.fenbenia.adfkit.adf.node.topLevel.RuleNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.HardBreakNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.RuleNodeDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class EmptyNodeMapper @Inject constructor(): NodeMapper {
    override fun getTypes(): List<NodeType> = listOf(NodeType.HardBreak, NodeType.Rule)

    override fun mapToData(
        dto: NodeDto,
        childrenMapAction: (NodeDto) -> AdfNode?
    ): AdfNode? {
        // Choosing by DTO class rather than casting lets one mapper serve both types; a DTO of any
        // other class returns null.
        return when(dto) {
            is HardBreakNodeDto -> HardBreakNode()
            is RuleNodeDto -> RuleNode()
            else -> null
        }
    }
}
