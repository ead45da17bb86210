/*
 * Builds a MediaSingleNode from its DTO, mapping child nodes through the shared getContent helper
 * and turning the layout string into a WrappableContentLayout.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.commonAttrs.WrappableContentLayout
import com.fenbenia.adfkit.adf.node.topLevel.MediaSingleNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.MediaSingleNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType
import javax.inject.Inject

class MediaSingleNodeMapper @Inject constructor(

) : NodeMapper {

    override fun getTypes(): List<NodeType> =
        listOf(NodeType.MediaSingle)

    override fun mapToData(dto: NodeDto, childrenMapAction: ((NodeDto) -> AdfNode?)): AdfNode =
        (dto as MediaSingleNodeDto).run {
            // The layout must equal a constant's raw value exactly, with case counted; a missing
            // or unknown layout falls back to Center. The width is passed through unchanged.
            MediaSingleNode(
                content = getContent(content, childrenMapAction),
                layout = WrappableContentLayout.values().firstOrNull { it.raw == this.attrs.layout } ?: WrappableContentLayout.Center,
                width = this.attrs.width,
            )
        }
}
