/*
 * Holds a form's optional settings, a layout list of nullable nodes, and questions keyed by
 * string.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormDesignDto(
    val settings: FormDesignSettingsDto?,
    val layout: List<NodeDto?>,
    val questions: Map<String, FormQuestionDto>,
)
