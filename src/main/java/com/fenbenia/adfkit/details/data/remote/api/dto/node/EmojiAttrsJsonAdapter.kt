/*
 * Converts EmojiAttrs to and from JSON with Moshi, matching each key by its position in a fixed
 * name table and handing the value to a String adapter. Reading skips unknown keys but fails if
 * shortName is absent or null, while id and text fall back to null. Writing puts the keys in the
 * order id, shortName, text.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EmojiAttrsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmojiAttrs>() {
  /**
   * Index order here must match the 0, 1, 2 branches in fromJson; selectName returns -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "shortName", "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "shortName")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("EmojiAttrs").append(')')
    }

  override fun fromJson(reader: JsonReader): EmojiAttrs {
    var id: String? = null
    var shortName: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        // A JSON null for shortName fails at once, before the missing-property check is reached.
        1 -> shortName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("shortName", "shortName", reader)
        2 -> text = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmojiAttrs(
        id = id,
        shortName = shortName ?: throw Util.missingProperty("shortName", "shortName", reader),
        text = text
    )
  }

  override fun toJson(writer: JsonWriter, value_: EmojiAttrs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("shortName")
    stringAdapter.toJson(writer, value_.shortName)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
