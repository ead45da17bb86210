/*
 * Wraps required MediaAttributes in a node tagged NodeType.MediaInline.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class MediaInlineNodeDto(
    val attrs: MediaAttributes
) : NodeDto(
    type = NodeType.MediaInline
)
