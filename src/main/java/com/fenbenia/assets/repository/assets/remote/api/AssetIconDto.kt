package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.entity.Identifier

/**
 * {
 *   "id": 8,
 *   "name": "AOD",
 *   "url16": "...",
 *   "url48": "..."
 * }
 */
@JsonClass(generateAdapter = true)
data class AssetIconDto(
    val id: Identifier,
    val name: String,
    val url16: String,
    val url48: String
)
