/*
 * Reads and writes ExpandAttrs as a JSON object with one optional title key, using Moshi's String
 * adapter for the value. Missing or unknown keys do not fail: title stays null and other names are
 * skipped.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ExpandAttrsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExpandAttrs>() {
  /**
   * Only "title" is matched; selectName returns 0 for it and -1 otherwise.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "title")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ExpandAttrs").append(')')
    }

  override fun fromJson(reader: JsonReader): ExpandAttrs {
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExpandAttrs(
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExpandAttrs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
