/*
 * Holds an issue priority's name and icon URL, both required strings.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetIssuePriorityDto(
    val name: String,
    val iconUrl: String
)
