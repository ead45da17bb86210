/*
 * Pairs one asset type attribute with its attribute values for Moshi JSON parsing.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetTypeAttributeServerDto(
    val objectTypeAttribute: AssetTypeAttributeDto,
    val objectAttributeValues: List<ValueDto>
)
