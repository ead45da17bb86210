/*
 * Card attributes: an optional url and an untyped, optional data payload.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardAttrs(
  val url: String?,
  val data: Any?,
)
