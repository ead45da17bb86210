/*
 * Holds the list of picker items returned in a results array.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetPickerItemsResponse(
    val results: List<AssetPickerItemDto>,
)
