/*
 * Body holding two string ids and a list of ChangeAssetValueDto, serialized through its Moshi
 * adapter.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ChangeAssetValuesBodyDto(
    public val objectId: String,
    public val objectTypeAttributeId: String,
    public val objectAttributeValues: List<ChangeAssetValueDto>,
)
