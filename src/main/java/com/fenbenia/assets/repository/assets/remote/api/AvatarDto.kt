/*
 * Holds five avatar URL strings; any of them may be null.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvatarDto(
  val url16: String?,
  val url48: String?,
  val url72: String?,
  val url144: String?,
  val url288: String?
)
