/*
 * Converts one pie slice object with the keys key, url, value and rawJql to and from
 * PieChartItemDto. It follows the same pattern as the response adapter: a name table that drives
 * the when cases, nullable locals, and required checks on key and value after the object is
 * closed.
 */
package com.fenbenia.dashboards.details.gadget.pie.repository.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [PieChartItemDto].
 */
public class PieChartItemDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PieChartItemDto>() {
  /**
   * The positions 0 to 3 here must match the when cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "url", "value", "rawJql")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PieChartItemDto").append(')')
  }

  /**
   * A key that appears twice keeps the last value read, and any unknown keys are consumed without
   * error.
   */
  public override fun fromJson(reader: JsonReader): PieChartItemDto {
    var key: String? = null
    var url: String? = null
    var value_: Int? = null
    var rawJql: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        // unexpectedNull takes the property name and then the JSON name, which here are "value__"
        // and "value".
        2 -> value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)

        3 -> rawJql = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"key":"Open","url":null} is read completely and then throws missingProperty for value,
    // while leaving out rawJql only yields null.
    return PieChartItemDto(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        url = url,
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        rawJql = rawJql
    )
  }

  /**
   * The four names are always written in the same fixed order, so the output order does not depend
   * on the order of the input.
   */
  public override fun toJson(writer: JsonWriter, value_: PieChartItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.name("rawJql")
    nullableStringAdapter.toJson(writer, value_.rawJql)
    writer.endObject()
  }
}
