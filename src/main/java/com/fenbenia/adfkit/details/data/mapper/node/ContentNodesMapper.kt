/*
 * Maps the five container node types that carry only child content: blockquote, media group, table
 * row, layout section and caption. getTypes announces these types, and mapToData picks the
 * matching node class from the DTO's runtime class. Each node is built from getContent over the
 * DTO's children with the supplied childrenMapAction.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.child.CaptionNode
import com.fenbenia.adfkit.adf.node.child.TableRowNode
import com.fenbenia.adfkit.adf.node.topLevel.BlockquoteNode
import com.fenbenia.adfkit.adf.node.topLevel.LayoutSectionNode
import com.fenbenia.adfkit.adf.node.topLevel.MediaGroupNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.BlockquoteNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.CaptionNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.LayoutSectionNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.MediaGroupNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.TableRowNodeDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class ContentNodesMapper @Inject constructor(): NodeMapper {
    /**
     * Each entry here has a matching is-branch in mapToData; a type added to this list without a
     * branch makes such DTOs map to null.
     */
    override fun getTypes(): List<NodeType> = listOf(
        NodeType.Blockquote,
        NodeType.MediaGroup,
        NodeType.TableRow,
        NodeType.LayoutSection,
        NodeType.Caption,
    )

    override fun mapToData(
        dto: NodeDto,
        childrenMapAction: (NodeDto) -> AdfNode?
    ): AdfNode? {
        // Any DTO outside the five checked classes yields null instead of throwing, unlike the
        // mappers in this package that cast.
        return when(dto) {
            is BlockquoteNodeDto -> BlockquoteNode(getContent(dto.content, childrenMapAction))
            is MediaGroupNodeDto -> MediaGroupNode(getContent(dto.content, childrenMapAction))
            is TableRowNodeDto -> TableRowNode(getContent(dto.content, childrenMapAction))
            is LayoutSectionNodeDto -> LayoutSectionNode(getContent(dto.content, childrenMapAction))
            is CaptionNodeDto -> CaptionNode(getContent(dto.content, childrenMapAction))
            else -> null
        }
    }
}
