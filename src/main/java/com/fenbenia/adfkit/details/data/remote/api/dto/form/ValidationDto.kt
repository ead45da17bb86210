/*
 * Carries one optional rq flag, mapped to JSON by ValidationDtoJsonAdapter.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationDto(
    val rq: Boolean?,
)
