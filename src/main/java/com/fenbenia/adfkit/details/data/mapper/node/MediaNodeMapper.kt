/*
 * Converts a media DTO into a MediaNode, copying width, height, id, collection, occurrence key and
 * URL from its attributes and resolving the type string to a MediaNode.MediaType.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.child.MediaNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.MediaNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType
import javax.inject.Inject

class MediaNodeMapper @Inject constructor(

) : NodeMapper {

    override fun getTypes(): List<NodeType> =
        listOf(NodeType.Media)

    override fun mapToData(dto: NodeDto, childrenMapAction: ((NodeDto) -> AdfNode?)): AdfNode =
        with(dto as MediaNodeDto) {
            // The type is matched against the enum names with case ignored; a null type or one
            // matching no name falls back to Unknown. Any DTO that is not a MediaNodeDto fails the
            // cast.
            MediaNode(
                width = this.attrs.width,
                height = this.attrs.height,
                id = this.attrs.id,
                mediaType = MediaNode.MediaType.values().firstOrNull { it.name.equals(this.attrs.type, true) } ?: MediaNode.MediaType.Unknown,
                collection = this.attrs.collection,
                occurrenceKey = this.attrs.occurrenceKey,
                url = this.attrs.url
            )
        }
}
