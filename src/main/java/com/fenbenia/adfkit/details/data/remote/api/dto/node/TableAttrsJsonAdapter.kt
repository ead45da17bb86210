/*
 * Converts TableAttrs to and from a JSON object with Moshi. fromJson matches each key against the
 * options table, hands the value to a nullable Boolean or String adapter, and drops keys it does
 * not know. toJson writes both keys in a fixed order. Reading and writing share the same two
 * delegate adapters, built once from the Moshi instance passed in.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TableAttrsJsonAdapter(moshi: Moshi) : JsonAdapter<TableAttrs>() {
  /**
   * The position of each name here is the branch number used in fromJson, so reordering the names
   * breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isNumberColumnEnabled",
      "layout")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNumberColumnEnabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "layout")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TableAttrs").append(')') }

  override fun fromJson(reader: JsonReader): TableAttrs {
    var isNumberColumnEnabled: Boolean? = null
    var layout: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A missing key leaves its field null, so {} yields TableAttrs(null, null); a repeated key
      // keeps the last value read.
      when (reader.selectName(options)) {
        0 -> isNumberColumnEnabled = nullableBooleanAdapter.fromJson(reader)
        1 -> layout = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TableAttrs(
        isNumberColumnEnabled = isNumberColumnEnabled,
        layout = layout
    )
  }

  override fun toJson(writer: JsonWriter, value_: TableAttrs?) {
    if (value_ == null) {
      // Only a null object is rejected; null fields are passed on to the delegate adapters.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isNumberColumnEnabled")
    nullableBooleanAdapter.toJson(writer, value_.isNumberColumnEnabled)
    writer.name("layout")
    nullableStringAdapter.toJson(writer, value_.layout)
    writer.endObject()
  }
}
