/*
 * Holds optional visibility and status strings plus answers keyed by string identifiers.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormState(
    val visibility: String?,
    val status: String?,
    val answers: Map<String, FormAnswerDto>
)
