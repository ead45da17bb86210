/*
 * Describes one form question: required type and label, plus optional choices, default answer,
 * description, keys and validation rules.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormQuestionDto(
    val type: String,
    val choices: List<FormChoiceDto>?,
    val defaultAnswer: FormAnswerDto?,
    val description: String?,
    val jiraField: String?,
    val label: String,
    val questionKey: String?,
    val validation: ValidationDto?
)
