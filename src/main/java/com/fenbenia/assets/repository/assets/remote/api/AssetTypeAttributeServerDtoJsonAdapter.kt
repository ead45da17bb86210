/*
 * Converts between a JSON object and AssetTypeAttributeServerDto with Moshi. Each of the two
 * fields is handled by an adapter that the Moshi instance supplies once, at construction. Reading
 * matches keys through a prebuilt options table and skips any unknown key. It fails on an explicit
 * null, and it fails if either key is absent when the object ends. Writing emits both keys in a
 * fixed order and rejects a null value.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AssetTypeAttributeServerDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AssetTypeAttributeServerDto>() {
  /**
   * The index of each name here must match the branches in fromJson, where 0 is
   * objectTypeAttribute and 1 is objectAttributeValues, so reordering this list silently swaps
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(/* strings = */ "objectTypeAttribute", "objectAttributeValues")

  private val assetTypeAttributeDtoAdapter: JsonAdapter<AssetTypeAttributeDto> =
      moshi.adapter(AssetTypeAttributeDto::class.java, emptySet(), "objectTypeAttribute")

  private val listOfValueDtoAdapter: JsonAdapter<List<ValueDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ValueDto::class.java), emptySet(),
      "objectAttributeValues")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AssetTypeAttributeServerDto").append(')')
  }

  override
      fun fromJson(reader: JsonReader): AssetTypeAttributeServerDto {
    // These locals stay null until their key is read, so a null after the loop means the key never
    // appeared and leads to missingProperty rather than unexpectedNull.
    var objectTypeAttribute: AssetTypeAttributeDto? = null
    var objectAttributeValues: List<ValueDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> objectTypeAttribute =
            assetTypeAttributeDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectTypeAttribute",
                "objectTypeAttribute", reader)
        1 -> objectAttributeValues =
            listOfValueDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectAttributeValues",
                "objectAttributeValues", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key is not rejected; each later occurrence overwrites the value read earlier, so
    // the last one wins.
    return AssetTypeAttributeServerDto(
        objectTypeAttribute = objectTypeAttribute ?: throw Util.missingProperty("objectTypeAttribute",
            "objectTypeAttribute", reader),
        objectAttributeValues = objectAttributeValues ?: throw Util.missingProperty("objectAttributeValues",
            "objectAttributeValues", reader)
    )
  }

  /**
   * Both keys are always written, so the output carries every field that fromJson requires when
   * reading it back.
   */
  override fun toJson(writer: JsonWriter, value_: AssetTypeAttributeServerDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("objectTypeAttribute")
    assetTypeAttributeDtoAdapter.toJson(writer, value_.objectTypeAttribute)
    writer.name("objectAttributeValues")
    listOfValueDtoAdapter.toJson(writer, value_.objectAttributeValues)
    writer.endObject()
  }
}
