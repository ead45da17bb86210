/*
 * Builds a ParagraphNode from a paragraph DTO, mapping children through getContent with the
 * caller's function and marks through the injected MarksMapperContainer.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.topLevel.ParagraphNode
import com.fenbenia.adfkit.details.data.mapper.mark.MarksMapperContainer
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.ParagraphNodeDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class ParagraphNodeMapper @Inject constructor(
    private val marksMapperContainer: MarksMapperContainer
) : NodeMapper {

    override fun getTypes(): List<NodeType> = listOf(NodeType.Paragraph)

    override fun mapToData(dto: NodeDto, childrenMapAction: (NodeDto) -> AdfNode?): AdfNode? =
        (dto as ParagraphNodeDto).let {
            // A null marks list yields an empty list, and null entries and marks the container
            // maps to null are dropped, so three marks with one unmapped give two.
            ParagraphNode(
                getContent(it.content, childrenMapAction),
                it.marks?.filterNotNull()?.mapNotNull { mark ->
                    marksMapperContainer.mapToData(mark)
                } ?: emptyList()
            )
        }
}
