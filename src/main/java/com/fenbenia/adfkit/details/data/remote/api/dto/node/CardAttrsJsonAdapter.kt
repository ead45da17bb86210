/*
 * Reads and writes CardAttrs as a JSON object with "url" and "data" keys. Both fields are
 * nullable, so fromJson does not fail on an absent or null key and just leaves that field null.
 * The data value goes through the Any adapter, which decodes it into Moshi's generic map, list,
 * string, number or boolean form. toJson hands both values to their adapters whether or not they
 * are null.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CardAttrsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardAttrs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "data")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CardAttrs").append(')') }

  public override fun fromJson(reader: JsonReader): CardAttrs {
    var url: String? = null
    var data: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is url and 1 is data, following the order given to Options.of. -1 means an
      // unrecognised key.
      when (reader.selectName(this.options)) {
        0 -> {
          url = this.nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          data = this.nullableAnyAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CardAttrs(
        url = url,
        data = data
    )
  }

  public override fun toJson(writer: JsonWriter, value: CardAttrs?) {
    // A null CardAttrs is rejected rather than written as JSON null; wrapping this adapter with
    // nullSafe covers that case.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    this.nullableStringAdapter.toJson(writer, value.url)
    writer.name("data")
    this.nullableAnyAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
