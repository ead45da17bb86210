/*
 * Maps each external field key to its field details and answer, as parsed from JSON by a
 * Moshi-generated adapter.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalFieldConfigDto(
        val fields: Map<String, ExternalFieldDto>
)
