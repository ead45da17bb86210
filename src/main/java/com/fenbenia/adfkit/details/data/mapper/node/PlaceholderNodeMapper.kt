/*
 * Builds a PlaceholderNode that holds only the DTO's attrs text.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.inline.PlaceholderNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.PlaceholderNodeDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class PlaceholderNodeMapper @Inject constructor() : NodeMapper {

    override fun getTypes(): List<NodeType> = listOf(NodeType.Placeholder)

    /**
     * The child mapping function goes unused, since the result holds no children. Passing any DTO
     * other than a PlaceholderNodeDto makes the cast throw ClassCastException.
     */
    override fun mapToData(dto: NodeDto, childrenMapAction: (NodeDto) -> AdfNode?): AdfNode? =
        (dto as PlaceholderNodeDto).let {
            PlaceholderNode(
                it.attrs.text
            )
        }
}
