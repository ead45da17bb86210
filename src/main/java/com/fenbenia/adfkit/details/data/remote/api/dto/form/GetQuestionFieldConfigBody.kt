package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass

/**
 * Moshi looks up GetQuestionFieldConfigBodyJsonAdapter for this class by its name.
 */
@JsonClass(generateAdapter = true)
internal data class GetQuestionFieldConfigBody(
  val fields: List<QuestionFieldConfigInfo>,
)
