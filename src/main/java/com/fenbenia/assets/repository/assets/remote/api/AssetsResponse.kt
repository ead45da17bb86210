/*
 * Holds the asset list and attribute definitions that getAssets returns together. JSON must supply
 * both fields.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetsResponse(
    val values: List<AssetDto>,
    val objectTypeAttributes: List<AssetTypeAttributeDto>
)
