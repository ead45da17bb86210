/*
 * Holds user fields read from JSON; every property is nullable, so a missing or null key yields
 * null rather than an error.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AssetUserDto(
  public val avatarUrl: String?,
  public val displayName: String?,
  public val name: String?,
  public val key: String?,
  public val emailAddress: String?,
  public val html: String?,
  public val renderedLink: String?,
  public val isDeleted: Boolean?,
  public val lastSeenVersion: String?
)
