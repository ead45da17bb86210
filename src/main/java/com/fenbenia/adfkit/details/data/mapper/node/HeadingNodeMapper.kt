/*
 * Turns a heading DTO into a HeadingNode, mapping its children through the shared getContent
 * helper and its marks through MarksMapperContainer. It then walks the mapped children a second
 * time so each text child carries a TextAttributesMark sized by the heading level. This second
 * pass runs after the node is built because the mark's size is read from the finished node's
 * level.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.mark.TextAttributesMark
import com.fenbenia.adfkit.adf.node.inline.TextNode
import com.fenbenia.adfkit.adf.node.topLevel.HeadingNode
import com.fenbenia.adfkit.details.data.mapper.mark.MarksMapperContainer
import com.fenbenia.adfkit.details.data.remote.api.dto.node.HeadingNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType
import javax.inject.Inject

class HeadingNodeMapper @Inject constructor(

    private val marksMapperContainer: MarksMapperContainer

) : NodeMapper {

    override fun getTypes(): List<NodeType> =
        listOf(NodeType.Heading)

    /**
     * The cast throws for any DTO that is not a HeadingNodeDto, so only Heading types may be
     * routed here. A null mark list becomes empty, and null entries or marks the container maps to
     * null are dropped.
     */
    override fun mapToData(dto: NodeDto, childrenMapAction: ((NodeDto) -> AdfNode?)): AdfNode =
        (dto as HeadingNodeDto).run {
            HeadingNode(
                content = getContent(this.content.orEmpty(), childrenMapAction),
                level = this.attrs.level,
                marks = this.marks?.filterNotNull()?.mapNotNull { marksMapperContainer.mapToData(it) }.orEmpty()
            ).copyNodeWithAdditionalProperties()
        }

    private fun HeadingNode.copyNodeWithAdditionalProperties(): HeadingNode =
        copy(content = content?.map { child -> child.addTextAttributesMarkIfNeeded(this) })

    /**
     * Only text children gain the mark; other children are returned as they are, and a null
     * content list stays null.
     */
    private fun AdfNode.addTextAttributesMarkIfNeeded(heading: HeadingNode): AdfNode =
        if (this.type == NodeType.Text) {
            (this as TextNode).copy(marks = marks.addItem(heading.initTextAttributesMark()))
        } else {
            this
        }

    private fun HeadingNode.initTextAttributesMark() =
        TextAttributesMark(
            textSizeSp = getTextSizeSp(),
            thicknessLevel = TextAttributesMark.Level.Heading
        )

    // Level 4 and any unknown level use the default size.
    private fun HeadingNode.getTextSizeSp(): Int =
        when (this.level) {
            // For example, level 2 gives each text child a textSizeSp of 20 with Heading
            // thickness.
            1 -> 24
            2 -> 20
            3 -> 18
            5 -> 14
            6 -> 12
            else -> 16
        }
}
