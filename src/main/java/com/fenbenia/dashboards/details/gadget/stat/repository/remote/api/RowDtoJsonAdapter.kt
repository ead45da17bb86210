/*
 * Reads and writes RowDto as a JSON object through Moshi, handing each field to a String, Int or
 * nullable String adapter. fromJson collects fields in any order into nullable locals and checks
 * the required ones after the object closes. toJson writes all four names in a fixed order.
 */
package com.fenbenia.dashboards.details.gadget.stat.repository.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RowDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RowDto>() {
  /**
   * The positions here are the numbers selectName returns below: 0 html, 1 count, 2 percentage, 3
   * url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("html", "count", "percentage",
      "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "html")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  /**
   * The capacity of 28 is exactly the length of GeneratedJsonAdapter(RowDto).
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("RowDto").append(')') }

  override fun fromJson(reader: JsonReader): RowDto {
    var html: String? = null
    var count: Int? = null
    var percentage: Int? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for html, count or percentage throws unexpectedNull here, while an
      // absent key is caught only after endObject.
      when (reader.selectName(options)) {
        0 -> html = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "html",
            reader)
        1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        2 -> percentage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage",
            "percentage", reader)
        3 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For example, an extra key such as "rank" is skipped along with its value and does not
          // change the result.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing required key throws missingProperty, and a missing url stays null.
    return RowDto(
        html = html ?: throw Util.missingProperty("html", "html", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        percentage = percentage ?: throw Util.missingProperty("percentage", "percentage", reader),
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: RowDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("html")
    stringAdapter.toJson(writer, value_.html)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("percentage")
    intAdapter.toJson(writer, value_.percentage)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
