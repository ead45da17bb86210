/*
 * Converts an inline media DTO into a MediaInlineNode, copying its width, height, id, collection
 * and occurrence key from the attributes and resolving the media type string to an enum value.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.child.MediaNode
import com.fenbenia.adfkit.adf.node.inline.MediaInlineNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.MediaInlineNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType
import javax.inject.Inject

class MediaInlineNodeMapper @Inject constructor(

) : NodeMapper {

    override fun getTypes(): List<NodeType> =
        listOf(NodeType.MediaInline)

    override fun mapToData(dto: NodeDto, childrenMapAction: ((NodeDto) -> AdfNode?)): AdfNode =
        with(dto as MediaInlineNodeDto) {
            // The type string is compared to the MediaType names with case ignored, so any casing
            // of a name matches; a null type or one matching no name becomes Unknown.
            // childrenMapAction is unused.
            MediaInlineNode(
                width = this.attrs.width,
                height = this.attrs.height,
                id = this.attrs.id,
                mediaType = MediaNode.MediaType.values().firstOrNull { it.name.equals(this.attrs.type, true) }
                    ?: MediaNode.MediaType.Unknown,
                collection = this.attrs.collection,
                occurrenceKey = this.attrs.occurrenceKey
            )
        }
}
