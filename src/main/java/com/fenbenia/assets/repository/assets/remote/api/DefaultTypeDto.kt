/*
 * Holds an integer id and a name, both required by DefaultTypeDtoJsonAdapter when read.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DefaultTypeDto(
  public val id: Int,
  public val name: String,
)
