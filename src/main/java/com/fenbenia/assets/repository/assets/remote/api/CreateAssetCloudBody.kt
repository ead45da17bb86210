/*
 * Builds the asset-creation request body from a type id and per-attribute string values.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass
import net.obrino.jiraconnectandroid.core.entity.Identifier

@JsonClass(generateAdapter = true)
data class CreateAssetCloudBody(
  val objectTypeId: String,
  val attributes: List<CreateAssetCloudAttributeDto>
) {
  companion object {
    /**
     * Creates one attribute per map entry, in the map's iteration order. Null values are dropped,
     * so listOf("x", null) yields one value, and an all-null list yields an empty list that is
     * still sent.
     */
    fun build(assetTypeId: Identifier, attributesValues: Map<String, List<String?>>): CreateAssetCloudBody {
      return CreateAssetCloudBody(
          objectTypeId = assetTypeId.stringvalue,
          attributes = attributesValues.map { (attributeId, values) ->
            CreateAssetCloudAttributeDto(
                objectTypeAttributeId = attributeId,
                objectAttributeValues = values.mapNotNull { value ->
                  value?.let { CreateAssetValueDto(value) }
                }
            )
          }
      )
    }
  }
}
