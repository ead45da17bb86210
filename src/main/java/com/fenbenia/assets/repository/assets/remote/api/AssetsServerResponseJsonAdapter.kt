/*
 * Converts AssetsServerResponse to and from a JSON object holding two lists, objectEntries and
 * objectTypeAttributes, and hands each list to a Moshi adapter for its element type. Reading walks
 * the object once and matches names against a prebuilt options table. It builds the response only
 * when both lists were present and not null. Writing always emits both names in the same order.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AssetsServerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssetsServerResponse>() {
  /**
   * selectName returns positions in this table, so the when branches in fromJson depend on this
   * order: 0 is objectEntries, 1 is objectTypeAttributes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("objectEntries",
      "objectTypeAttributes")

  private val listOfAssetDtoAdapter: JsonAdapter<List<AssetDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AssetDto::class.java),
      emptySet(), "objectEntries")

  private val listOfAssetTypeAttributeDtoAdapter: JsonAdapter<List<AssetTypeAttributeDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AssetTypeAttributeDto::class.java),
      emptySet(), "objectTypeAttributes")

  /**
   * Capacity 42 is the exact label length: 21 + 20 + 1 characters.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("AssetsServerResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AssetsServerResponse {
    var objectEntries: List<AssetDto>? = null
    var objectTypeAttributes: List<AssetTypeAttributeDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value. A key not in options gives -1
      // and is not consumed, so that branch must skip the name before skipping its value.
      when (reader.selectName(options)) {
        0 -> {
          objectEntries = listOfAssetDtoAdapter.fromJson(reader)
          if (objectEntries == null) {
            throw Util.unexpectedNull("objectEntries", "objectEntries", reader)
          }
        }
        1 -> {
          objectTypeAttributes = listOfAssetTypeAttributeDtoAdapter.fromJson(reader)
          if (objectTypeAttributes == null) {
            throw Util.unexpectedNull("objectTypeAttributes", "objectTypeAttributes", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty JSON object reaches here with both locals null and fails on objectEntries first. An
    // explicit null was already rejected inside the loop.
    if (objectEntries == null) {
      throw Util.missingProperty("objectEntries", "objectEntries", reader)
    }
    if (objectTypeAttributes == null) {
      throw Util.missingProperty("objectTypeAttributes", "objectTypeAttributes", reader)
    }
    return AssetsServerResponse(objectEntries, objectTypeAttributes)
  }

  override fun toJson(writer: JsonWriter, value: AssetsServerResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("objectEntries")
    listOfAssetDtoAdapter.toJson(writer, value.objectEntries)

    writer.name("objectTypeAttributes")
    listOfAssetTypeAttributeDtoAdapter.toJson(writer, value.objectTypeAttributes)

    writer.endObject()
  }
}
