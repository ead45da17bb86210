/*
 * Decision-list node with child nodes and optional attributes, typed as NodeType.DecisionList.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class DecisionListNodeDto(
    val content: List<NodeDto>,
    val attrs: DecisionListAttrs?,
) : NodeDto(NodeType.DecisionList)
