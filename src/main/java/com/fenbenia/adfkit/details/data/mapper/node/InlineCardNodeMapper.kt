/*
 * Maps an inline card DTO to an InlineCardNode that keeps only the URL from its attributes.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.inline.InlineCardNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.InlineCardNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType
import javax.inject.Inject

class InlineCardNodeMapper @Inject constructor(

) : NodeMapper {

    override fun getTypes(): List<NodeType> =
        listOf(NodeType.InlineCard)

    /**
     * The cast is unchecked, so only InlineCard DTOs may arrive here; childrenMapAction is not
     * used because no children are mapped.
     */
    override fun mapToData(dto: NodeDto, childrenMapAction: ((NodeDto) -> AdfNode?)): AdfNode =
        (dto as InlineCardNodeDto).run {
            InlineCardNode(
                url = this.attrs.url
            )
        }
}
