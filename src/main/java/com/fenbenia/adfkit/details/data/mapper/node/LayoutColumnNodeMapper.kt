/*
 * Builds a LayoutColumnNode from a layout column DTO, mapping its children through the shared
 * getContent helper with the supplied childrenMapAction.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.child.LayoutColumnNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.LayoutColumnNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType
import javax.inject.Inject

class LayoutColumnNodeMapper @Inject constructor(

) : NodeMapper {

    override fun getTypes(): List<NodeType> =
        listOf(NodeType.LayoutColumn)

    override fun mapToData(dto: NodeDto, childrenMapAction: ((NodeDto) -> AdfNode?)): AdfNode =
        (dto as LayoutColumnNodeDto).run {
            // When attrs or its width is null, the width falls back to 100f, so the built node
            // always has a width.
            val width = attrs?.width ?: 100f
            val content = getContent(content, childrenMapAction)
            LayoutColumnNode(
                width = width,
                content = content
            )
        }
}
