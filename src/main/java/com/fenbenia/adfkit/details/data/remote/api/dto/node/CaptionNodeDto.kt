/*
 * Caption node carrying its child nodes, tagged with NodeType.Caption.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class CaptionNodeDto(
  val content: List<NodeDto>,
) : NodeDto(type = NodeType.Caption)
