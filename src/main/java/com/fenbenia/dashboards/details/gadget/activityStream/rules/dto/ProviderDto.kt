/*
 * JSON shape of one provider: an optional disabled flag, its name and its rules.
 */
package com.fenbenia.dashboards.details.gadget.activityStream.rules.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProviderDto(
  val disabled: Boolean?,
  val provider: String,
  val rules: List<RuleDto>,
)
