/*
 * Declares a mention node that carries only its attributes and no child content.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class MentionNodeDto(val attrs: MentionAttrs) : NodeDto(NodeType.Mention)
