/*
 * Same shape as MediaInlineNodeDto but tagged NodeType.Media, and attrs must be present.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class MediaNodeDto(
    val attrs: MediaAttributes,
): NodeDto(
    type = NodeType.Media
)
