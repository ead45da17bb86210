package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

/**
 * Horizontal line
 */
data class RuleNodeDto(
    val dummy: String?
): NodeDto(NodeType.Rule)
