/*
 * Table node that holds its child nodes plus optional TableAttrs, tagged NodeType.Table.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class TableNodeDto(
    val content: List<NodeDto>,
    val attrs:TableAttrs?

) : NodeDto(NodeType.Table)
