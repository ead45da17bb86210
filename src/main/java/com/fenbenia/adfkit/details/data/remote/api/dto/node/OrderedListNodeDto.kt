/*
 * Declares an ordered-list node with child nodes and nullable attributes, also typed as a
 * ListNodeDto.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class OrderedListNodeDto(val content: List<NodeDto>, val attrs: OrderedListAttrs?) : NodeDto(NodeType.OrderedList), ListNodeDto
