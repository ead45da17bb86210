/*
 * Holds a layout column's child nodes and optional LayoutAttrs, passing NodeType.LayoutColumn to
 * NodeDto.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class LayoutColumnNodeDto(
    val content: List<NodeDto>,
    val attrs: LayoutAttrs?
) : NodeDto (
    type = NodeType.LayoutColumn
)
