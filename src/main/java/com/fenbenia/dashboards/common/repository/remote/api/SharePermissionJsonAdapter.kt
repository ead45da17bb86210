/*
 * Reads and writes SharePermission as a JSON object with one required string, "type". fromJson
 * skips unknown names and rejects a null or missing type. toJson rejects a null SharePermission.
 */
package com.fenbenia.dashboards.common.repository.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SharePermissionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SharePermission>() {
  /**
   * "type" is at index 0, which is what the when branch in fromJson matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * 21 + 15 + 1 characters give the capacity of 37.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SharePermission").append(')') }

  public override fun fromJson(reader: JsonReader): SharePermission {
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once, and a repeated "type" keeps its last value.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with type still null only when no "type" name was seen, for example in {}.
    return SharePermission(
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SharePermission?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
