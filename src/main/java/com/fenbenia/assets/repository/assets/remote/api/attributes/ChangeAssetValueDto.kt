/*
 * Body holding the new string value of an asset attribute, with a generated adapter.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ChangeAssetValueDto(
    public val value: String,
)
