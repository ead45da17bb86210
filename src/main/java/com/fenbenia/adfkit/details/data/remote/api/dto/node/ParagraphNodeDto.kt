/*
 * Paragraph node with required child nodes and a marks list that may be null.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.fenbenia.adfkit.details.data.remote.api.dto.mark.MarkDto

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class ParagraphNodeDto(
    val content: List<NodeDto>,
    val marks: List<MarkDto>?
): NodeDto(NodeType.Paragraph)
