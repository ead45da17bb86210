/*
 * Wraps a list of asset statuses with an optional header string.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetStatusSearchResponse(
    val header: String?,
    val statuses: List<AssetStatusDto>
)
