/*
 * Wraps a JSON object whose required values array lists object schemas.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetsSchemaResponse(
    val values: List<AssetsSchemaObjectDto>
)
