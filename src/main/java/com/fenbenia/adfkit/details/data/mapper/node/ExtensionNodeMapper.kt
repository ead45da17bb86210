/*
 * Maps extension DTOs, but only Proforma question extensions become nodes; every other extension
 * maps to null.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.topLevel.ExtensionType
import com.fenbenia.adfkit.details.data.remote.api.dto.node.ExtensionNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.fenbenia.adfkit.proforma.ProformaQuestionNode
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class ExtensionNodeMapper @Inject constructor(): NodeMapper {
    override fun getTypes(): List<NodeType> = listOf(NodeType.Extension)

    override fun mapToData(
        dto: NodeDto,
        childrenMapAction: (NodeDto) -> AdfNode?
    ): AdfNode? {
        dto as ExtensionNodeDto

        // Both must hold: the type equals ExtensionType.Proforma.value and the key is exactly
        // "question"; a Proforma extension with another key returns null.
        if (dto.attrs.extensionType == ExtensionType.Proforma.value && dto.attrs.extensionKey == "question") {
            // ProformaQuestionNode is built with no arguments, and apply then copies text, layout,
            // localId and parameters from the attributes.
            return ProformaQuestionNode().apply {
                text = dto.attrs.text
                layout = dto.attrs.layout
                localId = dto.attrs.localId
                parameters = dto.attrs.parameters
            }
        }

        return null
    }
}
