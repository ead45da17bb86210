/*
 * Converts ChangeFormVisibilityBody to and from a JSON object with one required string field,
 * visibility. fromJson checks each name against options, passes a matching value to stringAdapter
 * and skips any other name. toJson writes the one field back through the same string adapter.
 */
package com.fenbenia.adfkit.details.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChangeFormVisibilityBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChangeFormVisibilityBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visibility")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "visibility")

  /**
   * The capacity of 46 is the exact output length: 21 characters of prefix, 24 of class name and
   * one closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ChangeFormVisibilityBody").append(')') }

  public override fun fromJson(reader: JsonReader): ChangeFormVisibilityBody {
    var visibility: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here instead of being stored. If the name appears twice, the
        // last value wins.
        0 -> visibility = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibility",
            "visibility", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after the whole object is read, so a body without visibility fails even when
    // other names were present.
    return ChangeFormVisibilityBody(
        visibility = visibility ?: throw Util.missingProperty("visibility", "visibility", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChangeFormVisibilityBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visibility")
    stringAdapter.toJson(writer, value_.visibility)
    writer.endObject()
  }
}
