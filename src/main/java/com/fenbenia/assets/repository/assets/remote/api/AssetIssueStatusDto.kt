/*
 * Holds an issue status as two required strings, name and colorName.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetIssueStatusDto(
  val name: String,
  val colorName: String
)
