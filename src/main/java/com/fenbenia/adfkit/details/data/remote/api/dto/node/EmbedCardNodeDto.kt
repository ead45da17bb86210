/*
 * Embed card node wrapping its required attributes, typed as NodeType.EmbedCard.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class EmbedCardNodeDto(
    val attrs: EmbedCardNodeAttrs,
) : NodeDto(NodeType.EmbedCard)
