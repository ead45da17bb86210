/*
 * Maps a mention DTO to a MentionNode by copying the id, text, access level and user type straight
 * from its attributes.
 */
package com.fenbenia.adfkit.details.data.mapper.node

import com.fenbenia.adfkit.adf.node.inline.MentionNode
import com.fenbenia.adfkit.details.data.remote.api.dto.node.MentionNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType
import javax.inject.Inject

class MentionNodeMapper @Inject constructor(

) : NodeMapper {

    override fun getTypes(): List<NodeType> =
        listOf(NodeType.Mention)

    /**
     * The unchecked cast means only Mention DTOs may be routed here; no children are mapped, so
     * childrenMapAction is ignored.
     */
    override fun mapToData(dto: NodeDto, childrenMapAction: ((NodeDto) -> AdfNode?)): AdfNode =
        with(dto as MentionNodeDto) {
            MentionNode(
                id = this.attrs.id,
                text = this.attrs.text,
                accessLevel = this.attrs.accessLevel,
                userType = this.attrs.userType
            )
        }
}
