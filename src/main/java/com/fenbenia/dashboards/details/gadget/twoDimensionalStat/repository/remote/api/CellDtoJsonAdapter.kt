/*
 * Converts CellDto to and from a JSON object with the keys markup and classes. fromJson matches
 * each name to its index in options and hands each value to one of two child adapters. The object
 * is built only after the whole JSON object has been read, so key order does not matter. markup
 * must be present and non-null, while classes may be null or missing. toJson writes both keys in a
 * fixed order.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CellDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CellDto>() {
  /**
   * Each name's index here is its branch number in fromJson: 0 is markup and 1 is classes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("markup", "classes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "markup")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "classes")

  @OptIn(ExperimentalStdlibApi::class)
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("CellDto").append(')') }

  public override fun fromJson(reader: JsonReader): CellDto {
    var markup: String? = null
    var classes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for markup throws here. A missing markup key is caught only after
        // the loop.
        0 -> markup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("markup", "markup",
            reader)
        // A null or missing classes value leaves the field null.
        1 -> classes = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key is skipped along with its name, so the reader stays on the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the markup key never appeared, this throws missingProperty. If a key appears twice, the
    // last value wins.
    return CellDto(
        markup = markup ?: throw Util.missingProperty("markup", "markup", reader),
        classes = classes
    )
  }

  /**
   * A null CellDto is rejected, so callers writing nullable values must wrap the adapter with
   * nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: CellDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("markup")
    stringAdapter.toJson(writer, value_.markup)
    writer.name("classes")
    nullableListOfStringAdapter.toJson(writer, value_.classes)
    writer.endObject()
  }
}
