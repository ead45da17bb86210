/*
 * Pairs an external field's required details with its answer, which may be absent or null in the
 * JSON.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalFieldDto(
        val jiraField: ExternalFieldDetailsDto,
        val answer: FormAnswerDto?
)
