/*
 * Holds a layout section's child nodes, tagging the NodeDto base with NodeType.LayoutSection.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class LayoutSectionNodeDto(
    val content: List<NodeDto>
) : NodeDto(
    type = NodeType.LayoutSection
)
