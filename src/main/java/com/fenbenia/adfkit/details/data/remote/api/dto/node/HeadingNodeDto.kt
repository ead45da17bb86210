/*
 * Heading node tagged NodeType.Heading, with required HeadingAttrs and optional lists of child
 * nodes and marks.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.fenbenia.adfkit.details.data.remote.api.dto.mark.MarkDto
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class HeadingNodeDto(
    val content: List<NodeDto>?,
    val attrs: HeadingAttrs,
    val marks: List<MarkDto>?
) : NodeDto(NodeType.Heading)
