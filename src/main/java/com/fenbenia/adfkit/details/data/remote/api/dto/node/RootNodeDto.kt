package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

/**
 * version is non-null; only content may be absent.
 */
data class RootNodeDto(
    val version: Int,

    /**
     * May be null when the ADF document has no content.
     */
    val content: List<NodeDto>?,
): NodeDto(NodeType.Root)
