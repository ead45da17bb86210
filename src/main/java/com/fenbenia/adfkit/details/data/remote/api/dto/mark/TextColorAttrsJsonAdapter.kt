/*
 * Turns TextColorAttrs into a JSON object with one "color" string key and back, using a String
 * adapter taken from the Moshi instance. fromJson keeps the value in a nullable local while it
 * scans the keys and builds the object only after endObject, so a JSON null for color or a missing
 * color key both end in a JsonDataException. Unknown keys are skipped.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextColorAttrsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TextColorAttrs>() {

  private val options: JsonReader.Options = JsonReader.Options.of("color")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "color")

  override fun toString(): String =
      StringBuilder(
          36
      ).append("GeneratedJsonAdapter(TextColorAttrs)").toString()

  override fun fromJson(reader: JsonReader): TextColorAttrs {
    reader.beginObject()
    var color: String? = null
    while (reader.hasNext()) {
      // selectName gives 0 for "color", as listed in options, and -1 for any other key.
      when (reader.selectName(this.options)) {
        0 -> {
          // color is required and must not be null.
          color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TextColorAttrs(
        color = color ?: throw Util.missingProperty("color", "color", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TextColorAttrs?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.endObject()
  }
}
