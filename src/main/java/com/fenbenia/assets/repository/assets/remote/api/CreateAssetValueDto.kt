/*
 * Request body holding one asset value as a string, with a generated Moshi adapter.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAssetValueDto(
  val value: String
)
