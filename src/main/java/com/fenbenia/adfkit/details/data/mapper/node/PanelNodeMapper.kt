/*
 * Builds a PanelNode from a panel DTO, mapping its children through getContent with the caller's
 * function and resolving its panel type text to a PanelNode.PanelType entry.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.topLevel.PanelNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.PanelNodeDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class PanelNodeMapper @Inject constructor() : NodeMapper {

    override fun getTypes(): List<NodeType> = listOf(NodeType.Panel)

    override fun mapToData(dto: NodeDto, childrenMapAction: (NodeDto) -> AdfNode?): AdfNode? =
        (dto as PanelNodeDto).let {
            // The name match ignores case, so "info" resolves to Info, and text that names no
            // entry also falls back to Info.
            PanelNode(
                getContent(it.content, childrenMapAction),
                PanelNode.PanelType.values().find { type ->
                    type.name.equals(it.attrs.panelType, ignoreCase = true)
                } ?: PanelNode.PanelType.Info
            )
        }
}
