/*
 * Maps CreateAssetValueDto to and from a JSON object holding one string under "value", using a
 * String adapter taken from the supplied Moshi. fromJson reads the whole object before building
 * the DTO, and toJson writes the same single key back.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class CreateAssetValueDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateAssetValueDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  /**
   * Capacity 41 is the exact output length: 21 characters of prefix, 19 of class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CreateAssetValueDto").append(')')
    }

  override fun fromJson(reader: JsonReader): CreateAssetValueDto {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, but an absent key only fails after the loop;
        // if the key repeats, the last value wins.
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateAssetValueDto(
        value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateAssetValueDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
