/*
 * Converts AssetStatusSearchResponse to and from a JSON object with the keys "header" and
 * "statuses", passing each value to a Moshi adapter built once in the constructor. fromJson takes
 * keys in any order and keeps them in locals, then builds the response at the end. toJson always
 * writes both keys in a fixed order.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AssetStatusSearchResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AssetStatusSearchResponse>() {
  /**
   * Positions here are the indices selectName returns: 0 for "header" and 1 for "statuses",
   * matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("header", "statuses")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "header")

  private val listOfAssetStatusDtoAdapter: JsonAdapter<List<AssetStatusDto>> =
      moshi.adapter<List<AssetStatusDto>>(Types.newParameterizedType(List::class.java,
      AssetStatusDto::class.java), emptySet(), "statuses")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AssetStatusSearchResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AssetStatusSearchResponse {
    var header: String? = null
    var statuses: List<AssetStatusDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> header = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for statuses fails at once because the property is non-nullable; a
        // repeated key overwrites the earlier list.
        1 -> statuses = listOfAssetStatusDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statuses", "statuses", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AssetStatusSearchResponse(
        header = header,
        statuses = statuses ?: throw Util.missingProperty("statuses", "statuses", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AssetStatusSearchResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header")
    nullableStringAdapter.toJson(writer, value_.header)
    writer.name("statuses")
    listOfAssetStatusDtoAdapter.toJson(writer, value_.statuses)
    writer.endObject()
  }
}
