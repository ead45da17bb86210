package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.inline.StatusNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.StatusNodeDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class StatusNodeMapper @Inject constructor() : NodeMapper {

    override fun getTypes(): List<NodeType> = listOf(NodeType.Status)

    // A color that matches no known ColorType falls back to Neutral.
    override fun mapToData(dto: NodeDto, childrenMapAction: (NodeDto) -> AdfNode?): AdfNode? =
        (dto as StatusNodeDto).let {
            // As with the panel and table lookups, an unknown value gets a fallback. Case is
            // ignored, so a color that differs only in letter case still finds its entry.
            StatusNode(
                it.attrs.text,
                StatusNode.ColorType.values().find { type ->
                    type.name.equals(it.attrs.color, ignoreCase = true)
                } ?: StatusNode.ColorType.Neutral
            )
        }
}
