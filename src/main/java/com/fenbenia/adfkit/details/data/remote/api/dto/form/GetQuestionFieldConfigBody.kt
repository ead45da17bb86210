/*
 * Wraps a list of question field configs; the annotation asks Moshi to build its JSON adapter.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetQuestionFieldConfigBody(
  val fields: List<QuestionFieldConfigInfo>,
)
