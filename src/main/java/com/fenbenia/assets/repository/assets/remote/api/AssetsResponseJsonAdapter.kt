/*
 * Converts AssetsResponse to and from JSON with Moshi. It hands each list field to a parameterized
 * List adapter obtained once at construction. Reading matches keys against a prebuilt options
 * table, skips unknown keys, and fails if either list is null or absent. Writing always emits both
 * fields in a fixed order and rejects a null value.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AssetsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssetsResponse>() {
  /**
   * The index order here, 0 for values and 1 for objectTypeAttributes, must match the branches of
   * the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("values", "objectTypeAttributes")

  /**
   * The last argument gives the field name that Moshi reports in errors raised by this adapter.
   */
  private val listOfAssetDtoAdapter: JsonAdapter<List<AssetDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AssetDto::class.java), emptySet(),
      "values")

  private val listOfAssetTypeAttributeDtoAdapter:
      JsonAdapter<List<AssetTypeAttributeDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      AssetTypeAttributeDto::class.java), emptySet(), "objectTypeAttributes")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AssetsResponse").append(')') }

  /**
   * An explicit null and a missing key fail differently. For example, {"values":[]} passes the
   * loop but throws missingProperty for objectTypeAttributes. If a key repeats, the later value
   * wins.
   */
  public override fun fromJson(reader: JsonReader): AssetsResponse {
    var values: List<AssetDto>? = null
    var objectTypeAttributes: List<AssetTypeAttributeDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> values = listOfAssetDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values",
            "values", reader)
        1 -> objectTypeAttributes = listOfAssetTypeAttributeDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("objectTypeAttributes", "objectTypeAttributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the key and its whole value must be consumed, or the reader would stay inside the
          // unknown entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AssetsResponse(
        values = values ?: throw Util.missingProperty("values", "values", reader),
        objectTypeAttributes =
            objectTypeAttributes ?: throw Util.missingProperty("objectTypeAttributes",
            "objectTypeAttributes", reader)
    )
  }

  /**
   * A null value throws unless the adapter is wrapped with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: AssetsResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("values")
    listOfAssetDtoAdapter.toJson(writer, value_.values)
    writer.name("objectTypeAttributes")
    listOfAssetTypeAttributeDtoAdapter.toJson(writer, value_.objectTypeAttributes)
    writer.endObject()
  }
}
