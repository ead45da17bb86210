/*
 * Holds one asset status: required id, name and integer category, plus an optional description and
 * schema id.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetStatusDto(
    val id: String,
    val name: String,
    val description: String?,
    val category: Int,
    val objectSchemaId: String?
)
