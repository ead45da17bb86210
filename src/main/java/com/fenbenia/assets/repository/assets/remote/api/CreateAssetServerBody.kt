package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.entity.Identifier

/**
 * Body to create an asset.
 *
 * @property objectTypeId id of the asset type.
 * @property attributes attributes of the asset.
 */
@JsonClass(generateAdapter = true)
data class CreateAssetServerBody(
    val objectTypeId: Int,
    val attributes: List<CreateAssetServerAttributeDto>
) {

    /**
     * For example, {"12": ["a", null], "x": ["b"], "7": [null]} gives attributes (12, [a]), (-1,
     * [b]) and (7, []). Entries keep the map's order, and an all-null entry stays with an empty
     * value list.
     */
    companion object {
        // Ids that are not numeric become -1; null values are dropped.
        fun build(assetTypeId: Identifier, attributesValues: Map<String, List<String?>>) =
            CreateAssetServerBody(
                objectTypeId = assetTypeId.intvalue ?: -1,
                attributes = attributesValues.map { (attributeId, values) ->
                    CreateAssetServerAttributeDto(
                        objectTypeAttributeId = attributeId.toIntOrNull() ?: -1,
                        objectAttributeValues = values.mapNotNull { value ->
                            value?.let { CreateAssetValueDto(it) }
                        }
                    )
                }
            )
    }
}
