/*
 * Node tagged NodeType.HardBreak whose only property, dummy, is an optional string.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class HardBreakNodeDto(
    val dummy: String?
) : NodeDto(NodeType.HardBreak)
