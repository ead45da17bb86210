package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

/**
 * Same schema list as AssetsSchemaResponse, but under the key "objectschemas".
 */
@JsonClass(generateAdapter = true)
data class AssetsSchemaServerResponse(
    val objectschemas: List<AssetsSchemaObjectDto>
)
