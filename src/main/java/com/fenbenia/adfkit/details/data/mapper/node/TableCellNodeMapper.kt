/*
 * Maps both table cell and table header DTOs, choosing the node by the DTO's runtime type; all
 * attributes are optional, and missing ones get defaults.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.child.TableCellNode
import com.fenbenia.adfkit.adf.node.child.TableHeaderNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.TableCellNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.TableHeaderNodeDto
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

class TableCellNodeMapper @Inject constructor() : NodeMapper {

    /**
     * One mapper covers two node types, so mapToData must tell them apart itself instead of
     * casting.
     */
    override fun getTypes(): List<NodeType> = listOf(
        NodeType.TableCell,
        NodeType.TableHeader
    )

    /**
     * Without attrs, a plain cell gets colspan and rowspan 1 and a null colwidth and background. A
     * DTO of any other class returns null instead of throwing.
     */
    override fun mapToData(dto: NodeDto, childrenMapAction: (NodeDto) -> AdfNode?): AdfNode? =
        when(dto) {
            is TableCellNodeDto -> TableCellNode(
                getContent(dto.content, childrenMapAction),
                dto.attrs?.colwidth,
                dto.attrs?.colspan ?: 1,
                dto.attrs?.rowspan ?: 1,
                dto.attrs?.background
            )
            // Header cells fall back to a light grey background.
            is TableHeaderNodeDto -> TableHeaderNode(
                getContent(dto.content, childrenMapAction),
                dto.attrs?.background ?: "#f4f5f7",
                dto.attrs?.colspan ?: 1,
                dto.attrs?.colwidth,
                dto.attrs?.rowspan ?: 1
            )
            else -> null
        }
}
