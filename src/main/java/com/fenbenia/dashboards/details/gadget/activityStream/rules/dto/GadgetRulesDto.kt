/*
 * JSON shape of a rules payload: a required list of providers.
 */
package com.fenbenia.dashboards.details.gadget.activityStream.rules.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GadgetRulesDto(
  val providers: List<ProviderDto>,
)
