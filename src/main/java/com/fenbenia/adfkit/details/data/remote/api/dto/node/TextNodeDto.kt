/*
 * Carries a run of text plus its optional marks, tagged with NodeType.Text.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.fenbenia.adfkit.details.data.remote.api.dto.mark.MarkDto

import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

data class TextNodeDto(
    val text: String,
    val marks: List<MarkDto>?,
) : NodeDto(NodeType.Text)
