/*
 * Builds a TextNode from a text DTO, keeping its text and mapping its marks through the injected
 * MarksMapperContainer; the child mapping function is not used.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.inline.TextNode
import com.fenbenia.adfkit.details.data.mapper.mark.MarksMapperContainer
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.TextNodeDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class TextNodeMapper @Inject constructor(
    private val marksMapperContainer: MarksMapperContainer
) : NodeMapper {

    override fun getTypes(): List<NodeType> = listOf(NodeType.Text)

    override fun mapToData(dto: NodeDto, childrenMapAction: (NodeDto) -> AdfNode?): AdfNode? =
        (dto as TextNodeDto).let {
            // Marks follow the paragraph rule: a null list gives none, and null entries or marks
            // the container maps to null are dropped.
            TextNode(
                it.text,
                it.marks?.filterNotNull()?.mapNotNull { mark -> marksMapperContainer.mapToData(mark) } ?: emptyList()
            )
        }

}
