/*
 * Maps a JSON object with an optional integer "order" to OrderedListAttrs and back. fromJson skips
 * every other key. An absent key and an explicit null both produce a null order. toJson writes the
 * single field.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderedListAttrsJsonAdapter(moshi: Moshi) : JsonAdapter<OrderedListAttrs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "order")

  override fun toString(): String = "GeneratedJsonAdapter(OrderedListAttrs)"

  override fun fromJson(reader: JsonReader): OrderedListAttrs {
    var order: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The delegate rejects a non-integer number such as 1.5 instead of rounding it.
        0 -> order = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderedListAttrs(
        order = order)
  }

  override fun toJson(writer: JsonWriter, value_: OrderedListAttrs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
