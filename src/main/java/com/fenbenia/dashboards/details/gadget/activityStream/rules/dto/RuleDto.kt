/*
 * JSON shape of one rule, whose value may be any non-null JSON value.
 */
package com.fenbenia.dashboards.details.gadget.activityStream.rules.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RuleDto(
  val rule: String,
  val operator: String,
  val value: Any
)
