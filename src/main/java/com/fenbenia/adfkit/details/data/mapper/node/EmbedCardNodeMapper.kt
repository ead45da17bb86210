/*
 * Builds an EmbedCardNode from an embed-card DTO's attributes: the URL, a layout resolved against
 * WrappableContentLayout, and the size values.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.commonAttrs.WrappableContentLayout
import com.fenbenia.adfkit.adf.node.topLevel.EmbedCardNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.EmbedCardNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class EmbedCardNodeMapper @Inject constructor(): NodeMapper {
    override fun getTypes(): List<NodeType> = listOf(NodeType.EmbedCard)

    override fun mapToData(
        dto: NodeDto,
        childrenMapAction: (NodeDto) -> AdfNode?
    ): AdfNode {
        dto as EmbedCardNodeDto

        // The DTO's width is held here and passed on as the node's width, while originalWidth and
        // originalHeight come from their own attributes.
        val originalWidth = dto.attrs.width

        // layout takes the enum constant whose raw value equals the attribute; when none matches,
        // for example the string "foo", it falls back to Center.
        return EmbedCardNode(
            url = dto.attrs.url,
            layout = WrappableContentLayout.values().firstOrNull { it.raw == dto.attrs.layout } ?: WrappableContentLayout.Center,
            originalWidth = dto.attrs.originalWidth,
            originalHeight = dto.attrs.originalHeight,
            width = originalWidth,
        )
    }
}
