package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

/**
 * An attribute of the asset to create.
 *
 * @property objectTypeAttributeId id of the attribute definition on the AssetType
 * @property objectAttributeValues Values of the attribute
 */
@JsonClass(generateAdapter = true)
data class CreateAssetServerAttributeDto(
    val objectTypeAttributeId: Int,
    val objectAttributeValues: List<CreateAssetValueDto>
)
