/*
 * Converts SubSupAttrs to and from a JSON object whose one required "type" string is read through
 * a Moshi String adapter. Any other names are skipped.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SubSupAttrsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubSupAttrs>() {

  /**
   * Only "type" is matched, as index 0; every other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SubSupAttrs").append(')')
  }

  override fun fromJson(reader: JsonReader): SubSupAttrs {
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null type throws at once through unexpectedNull.
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing type throws missingProperty, so {} fails while {"type":"sub"} builds the attrs.
    return SubSupAttrs(
        type = type ?: throw missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubSupAttrs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each object is written with exactly one name, type.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
