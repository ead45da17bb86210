/*
 * Holds a list item's child nodes and passes NodeType.ListItem up to NodeDto.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class ListItemNodeDto(
    val content: List<NodeDto>,
) : NodeDto(
    type = NodeType.ListItem
)
