/*
 * Maps an emoji DTO to an inline EmojiNode by copying its id, shortName and text attributes one to
 * one, with no children.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.inline.EmojiNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.EmojiNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class EmojiNodeMapper @Inject constructor() : NodeMapper {
    override fun getTypes(): List<NodeType> = listOf(NodeType.Emoji)

    override fun mapToData(
        dto: NodeDto,
        childrenMapAction: (NodeDto) -> AdfNode?
    ): AdfNode {
        // A DTO of any other class throws ClassCastException at this cast, so this mapper relies
        // on receiving only the type it lists in getTypes.
        dto as EmojiNodeDto

        return EmojiNode(
            id = dto.attrs.id,
            shortName = dto.attrs.shortName,
            text = dto.attrs.text,
        )
    }
}
