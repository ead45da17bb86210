/*
 * Carries a media JWT token, media base URL, file id and client id, all required when parsed.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MediaClientConfigDto(
  public val mediaJwtToken: String,
  public val mediaBaseUrl: String,
  public val fileId: String,
  public val clientId: String,
)
