/*
 * Holds two required lists read from JSON: object entries and object type attributes.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetsServerResponse(
    val objectEntries:          List<AssetDto>,
    val objectTypeAttributes:   List<AssetTypeAttributeDto>,
)
