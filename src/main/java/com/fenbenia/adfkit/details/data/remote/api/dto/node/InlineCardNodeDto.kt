/*
 * Inline card node tagged NodeType.InlineCard that carries its CardAttrs as attrs.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class InlineCardNodeDto(
    val attrs: CardAttrs
) : NodeDto(NodeType.InlineCard)
