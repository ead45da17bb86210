/*
 * Node tagged NodeType.Extension that wraps ExtensionAttributes as its attrs.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class ExtensionNodeDto(
    val attrs: ExtensionAttributes
) : NodeDto(NodeType.Extension)
