/*
 * Wraps a map of form answers keyed by string, serialised to JSON through a generated Moshi
 * adapter.
 */
package com.fenbenia.adfkit.details.data.remote.cloud

import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormAnswerDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateFormBodyApiToken(
    val answers: Map<String, FormAnswerDto>,
)
