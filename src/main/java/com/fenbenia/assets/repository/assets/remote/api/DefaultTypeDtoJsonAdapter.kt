/*
 * Reads and writes DefaultTypeDto as a JSON object with an integer "id" and a string "name", using
 * adapters taken from the supplied Moshi. fromJson walks the object's keys in any order, keeps the
 * last value seen for each, skips unknown keys, and builds the DTO only after the object is
 * closed.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class DefaultTypeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DefaultTypeDto>() {
  /**
   * selectName returns the position in this list, so 0 is "id" and 1 is "name"; the when branches
   * below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DefaultTypeDto").append(')')
    }

  override fun fromJson(reader: JsonReader): DefaultTypeDto {
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null for either field throws JsonDataException here, before any later keys are read.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's value must be consumed as well, or the next selectName would land on
          // that value instead of a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with id or name unset means the key never appeared, which throws a
    // missing-property error.
    return DefaultTypeDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DefaultTypeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
