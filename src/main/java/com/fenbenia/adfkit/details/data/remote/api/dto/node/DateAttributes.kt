/*
 * Date attributes whose single required field is a timestamp kept as a string.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateAttributes(
  val timestamp: String,
)
