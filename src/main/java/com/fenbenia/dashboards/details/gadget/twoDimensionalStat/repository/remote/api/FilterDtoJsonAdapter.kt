/*
 * Converts FilterDto to and from a JSON object with the single key filterTitle. fromJson reads
 * names in any order, delegates the title to a String adapter and skips every other key with its
 * value. It builds the object only after the JSON object closes. The title must appear and must
 * not be null: an explicit null throws while reading, and an absent key throws afterwards. toJson
 * writes just that one key.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FilterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FilterDto>() {
  /**
   * Index 0 is the only match, so every other name selects -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filterTitle")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "filterTitle")

  @OptIn(ExperimentalStdlibApi::class)
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("FilterDto").append(')') }

  public override fun fromJson(reader: JsonReader): FilterDto {
    var filterTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null title throws at once instead of being stored.
        0 -> filterTitle = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("filterTitle", "filterTitle", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader aligned for the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This throws if no filterTitle key was read. A repeated key keeps the last value.
    return FilterDto(
        filterTitle = filterTitle ?: throw Util.missingProperty("filterTitle", "filterTitle",
            reader)
    )
  }

  /**
   * A null value is rejected, so writing a nullable FilterDto needs nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: FilterDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filterTitle")
    stringAdapter.toJson(writer, value_.filterTitle)
    writer.endObject()
  }
}
