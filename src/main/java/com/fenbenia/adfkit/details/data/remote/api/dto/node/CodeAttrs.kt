/*
 * Attributes for a code block, holding its required, non-null language name.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeAttrs(
  val language: String,
)
