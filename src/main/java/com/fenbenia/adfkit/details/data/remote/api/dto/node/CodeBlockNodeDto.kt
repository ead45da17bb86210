/*
 * Code block node with child nodes and optional CodeAttrs, tagged NodeType.CodeBlock.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class CodeBlockNodeDto(
  val content: List<NodeDto>,
  val attrs: CodeAttrs?,
) : NodeDto(type = NodeType.CodeBlock)
