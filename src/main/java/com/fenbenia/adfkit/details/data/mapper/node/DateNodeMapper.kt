/*
 * Turns a date DTO into an inline DateNode that holds the timestamp attribute as given, with no
 * parsing or conversion.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.inline.DateNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.DateNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class DateNodeMapper @Inject constructor(): NodeMapper {
    override fun getTypes(): List<NodeType> = listOf(NodeType.Date)

    override fun mapToData(
        dto: NodeDto,
        childrenMapAction: (NodeDto) -> AdfNode?
    ): AdfNode {
        // Casting gives access to attrs; a DTO of another class throws ClassCastException here.
        dto as DateNodeDto

        return DateNode(
            dto.attrs.timestamp,
        )
    }
}
