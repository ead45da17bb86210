/*
 * Groups child media nodes under NodeType.MediaGroup, with no attributes of its own.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class MediaGroupNodeDto(
    val content: List<NodeDto>
) : NodeDto(
    type = NodeType.MediaGroup
)
