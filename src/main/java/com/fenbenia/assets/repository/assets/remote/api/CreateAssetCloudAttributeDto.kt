/*
 * Pairs one attribute id with the list of values sent for it.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAssetCloudAttributeDto(
  val objectTypeAttributeId: String,
  val objectAttributeValues: List<CreateAssetValueDto>
)
