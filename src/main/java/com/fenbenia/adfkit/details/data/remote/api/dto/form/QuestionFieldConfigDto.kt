/*
 * Pairs an optional Identifier with an optional FormAnswerDto, read and written by
 * QuestionFieldConfigDtoJsonAdapter.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.entity.Identifier

@JsonClass(generateAdapter = true)
data class QuestionFieldConfigDto(
    val fieldConfigId: Identifier?,
    val value: FormAnswerDto?,
)
