/*
 * Builds a TableNode from a table DTO, mapping its children through getContent with the caller's
 * function and reading the layout and number-column settings from its optional attrs.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.topLevel.TableNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.TableNodeDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class TableNodeMapper @Inject constructor() : NodeMapper {

    override fun getTypes(): List<NodeType> = listOf(NodeType.Table)

    override fun mapToData(dto: NodeDto, childrenMapAction: (NodeDto) -> AdfNode?): AdfNode? =
        (dto as TableNodeDto).let {
            // With attrs absent, the number column is off and the layout is Default. A layout that
            // names no entry, even when case is ignored, also gives Default.
            TableNode(
                getContent(it.content, childrenMapAction),
                it.attrs?.isNumberColumnEnabled ?: false,
                TableNode.LayoutType.values().find { type ->
                    type.name.equals(it.attrs?.layout, ignoreCase = true)
                } ?: TableNode.LayoutType.Default
            )
        }
}
