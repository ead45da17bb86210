/*
 * Wraps a single required fieldKey string, decoded by QuestionFieldConfigInfoJsonAdapter.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionFieldConfigInfo(
    val fieldKey: String,
)
