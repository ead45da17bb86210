/*
 * Blockquote node whose child nodes are kept in content, tagged NodeType.Blockquote.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class BlockquoteNodeDto(
  val content: List<NodeDto>,
) : NodeDto(type = NodeType.Blockquote)
