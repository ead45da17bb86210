/*
 * Reads and writes AssetsAQLRequestBody as a JSON object with one required qlQuery string. It uses
 * a String adapter taken from Moshi at construction and ignores any other keys.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssetsAQLRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssetsAQLRequestBody>() {
  /**
   * selectName returns 0 for "qlQuery" and -1 for any other key, and the when below depends on
   * those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("qlQuery")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "qlQuery")

  /**
   * 42 is the exact length of the result: 21 characters for the prefix, 20 for the class name and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AssetsAQLRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): AssetsAQLRequestBody {
    reader.beginObject()
    var qlQuery: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          qlQuery = stringAdapter.fromJson(reader)
          // A qlQuery given as JSON null fails here, while a missing qlQuery fails after the loop.
          // If the key repeats, the last value is kept.
          if (qlQuery == null) {
            throw Util.unexpectedNull("qlQuery", "qlQuery", reader)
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
    // Reaching this point with null means the object closed without any qlQuery key.
    if (qlQuery == null) {
      throw Util.missingProperty("qlQuery", "qlQuery", reader)
    }
    return AssetsAQLRequestBody(
        qlQuery = qlQuery
    )
  }

  override fun toJson(writer: JsonWriter, value_: AssetsAQLRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes exactly one key, qlQuery; its value is never null because the property is non-null.
    writer.beginObject()
    writer.name("qlQuery")
    stringAdapter.toJson(writer, value_.qlQuery)
    writer.endObject()
  }
}
