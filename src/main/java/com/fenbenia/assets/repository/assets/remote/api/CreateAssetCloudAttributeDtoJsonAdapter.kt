/*
 * Reads and writes CreateAssetCloudAttributeDto as a JSON object holding a required string id and
 * a required list of value objects, each with its own Moshi adapter. In fromJson, a key that holds
 * null fails at once, while a key that never appears fails only after endObject. Unknown keys are
 * skipped. toJson rejects a null DTO and otherwise writes both fields in a fixed order.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateAssetCloudAttributeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateAssetCloudAttributeDto>() {

  /**
   * fromJson maps index 0 to objectTypeAttributeId and index 1 to objectAttributeValues, so
   * reordering these names means reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader
    .Options
    .of("objectTypeAttributeId", "objectAttributeValues")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectTypeAttributeId")

  private val listOfCreateAssetValueDtoAdapter: JsonAdapter<List<CreateAssetValueDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CreateAssetValueDto::class.java),
      emptySet(), "objectAttributeValues")


  /**
   * Capacity 50 equals the label length, 21 + 28 + 1.
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("CreateAssetCloudAttributeDto").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateAssetCloudAttributeDto {
    var objectTypeAttributeId: String? = null
    var objectAttributeValues: List<CreateAssetValueDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          objectTypeAttributeId = stringAdapter.fromJson(reader)
          if (objectTypeAttributeId == null) {
            throw Util.unexpectedNull("objectTypeAttributeId", "objectTypeAttributeId", reader)
          }
        }
        1 -> {
          // An empty JSON array passes this check; only a JSON null is rejected.
          objectAttributeValues = listOfCreateAssetValueDtoAdapter.fromJson(reader)
          if (objectAttributeValues == null) {
            throw Util.unexpectedNull("objectAttributeValues", "objectAttributeValues", reader)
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
    // These checks run after endObject, so a missing field is reported only once the whole object
    // has been read.
    if (objectTypeAttributeId == null) {
      throw Util.missingProperty("objectTypeAttributeId", "objectTypeAttributeId", reader)
    }
    if (objectAttributeValues == null) {
      throw Util.missingProperty("objectAttributeValues", "objectAttributeValues", reader)
    }
    return CreateAssetCloudAttributeDto(objectTypeAttributeId, objectAttributeValues)
  }

  /**
   * Callers that need nullable output must use nullSafe(), which writes JSON null before this
   * method is reached.
   */
  override fun toJson(writer: JsonWriter, value: CreateAssetCloudAttributeDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("objectTypeAttributeId")
    stringAdapter.toJson(writer, value.objectTypeAttributeId)

    writer.name("objectAttributeValues")
    listOfCreateAssetValueDtoAdapter.toJson(writer, value.objectAttributeValues)

    writer.endObject()
  }
}
