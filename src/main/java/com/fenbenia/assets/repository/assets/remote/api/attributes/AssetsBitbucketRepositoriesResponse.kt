/*
 * Holds the list read from the JSON "values" key, which must be present.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AssetsBitbucketRepositoriesResponse(
  public val values: List<AssetBitbucketRepoDto>
)
