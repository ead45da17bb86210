/*
 * Placeholder node whose only data is its attributes, which carry the text.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class PlaceholderNodeDto(
    val attrs: PlaceholderAttributes
): NodeDto(NodeType.Placeholder)
