/*
 * Holds a project's required id, key and name plus an optional avatar URL.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetProjectDto(
    val avatarUrl: String?,
    val id: String,
    val key: String,
    val name: String
)
