/*
 * Declares a media-single node with child nodes and non-null MediaSingleAttrs.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class MediaSingleNodeDto(val content: List<NodeDto>, val attrs: MediaSingleAttrs) : NodeDto(NodeType.MediaSingle)
