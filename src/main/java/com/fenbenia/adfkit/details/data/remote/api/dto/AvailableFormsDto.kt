/*
 * Response body pairing the recommended forms with all available forms; both lists are required.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableFormsDto(
  val recommended: List<AvailableFormDto>,
  val available: List<AvailableFormDto>,
)
