/*
 * Reads and writes AvatarDto as a JSON object with five optional string fields, all handled by one
 * shared nullable String adapter. Reading never fails because a key is missing or null, and
 * unknown keys are skipped. Writing always visits the five names in the same order.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvatarDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvatarDto>() {

  /**
   * Positions 0 to 4 must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url16", "url48", "url72",
      "url144", "url288")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url16")

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("AvatarDto").append(')')
  }

  override fun fromJson(reader: JsonReader): AvatarDto {
    var url16: String? = null
    var url48: String? = null
    var url72: String? = null
    var url144: String? = null
    var url288: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // There are no null checks: a missing key and an explicit null both leave the field null,
      // and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> url16 = nullableStringAdapter.fromJson(reader)
        1 -> url48 = nullableStringAdapter.fromJson(reader)
        2 -> url72 = nullableStringAdapter.fromJson(reader)
        3 -> url144 = nullableStringAdapter.fromJson(reader)
        4 -> url288 = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AvatarDto(url16, url48, url72, url144, url288)
  }

  override fun toJson(writer: JsonWriter, value: AvatarDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url16")
    // For a null URL the writer receives a null value. Whether the name is then left out or
    // written as null depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.url16)

    writer.name("url48")
    nullableStringAdapter.toJson(writer, value.url48)

    writer.name("url72")
    nullableStringAdapter.toJson(writer, value.url72)

    writer.name("url144")
    nullableStringAdapter.toJson(writer, value.url144)

    writer.name("url288")
    nullableStringAdapter.toJson(writer, value.url288)

    writer.endObject()
  }
}
