/*
 * Panel node holding child nodes plus attributes typed as ParagraphAttrs.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class PanelNodeDto(
    val content: List<NodeDto>,
    val attrs: ParagraphAttrs
): NodeDto(NodeType.Panel)
