/*
 * Converts a code-block DTO into a CodeBlockNode, passing its children through getContent with the
 * caller's childrenMapAction and copying the language attribute.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.topLevel.CodeBlockNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.CodeBlockNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class CodeBlockNodeMapper @Inject constructor(): NodeMapper {
    override fun getTypes(): List<NodeType> = listOf(NodeType.CodeBlock)

    override fun mapToData(
        dto: NodeDto,
        childrenMapAction: (NodeDto) -> AdfNode?
    ): AdfNode {
        // Smart cast for the lines below; a DTO of any other class fails here with
        // ClassCastException rather than returning null.
        dto as CodeBlockNodeDto
        
        return CodeBlockNode(
            content = getContent(dto.content, childrenMapAction),
            language = dto.attrs?.language,
        )
    }
}
