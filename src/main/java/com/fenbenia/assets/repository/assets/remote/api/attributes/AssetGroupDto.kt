/*
 * An asset group by name, parsed through a generated Moshi adapter.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetGroupDto(
    val name: String
)
