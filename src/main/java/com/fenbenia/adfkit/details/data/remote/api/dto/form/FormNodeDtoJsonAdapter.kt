/*
 * Converts FormNodeDto to and from JSON objects with Moshi, delegating each field to a nested
 * adapter obtained once in the constructor. fromJson reads keys in any order into local nullable
 * slots and skips unknown keys. It then builds the node, failing if type or attrs never appeared.
 * toJson writes all three keys in a fixed order.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FormNodeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormNodeDto>() {
  /**
   * Each name's position is the index selectName returns and the when branches in fromJson match
   * on, so reordering this list means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "type", "attrs")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val attributesDtoAdapter: JsonAdapter<AttributesDto> =
      moshi.adapter(AttributesDto::class.java, emptySet(), "attrs")

  public override fun toString(): String = "GeneratedJsonAdapter(${"FormNodeDto"})"

  public override fun fromJson(reader: JsonReader): FormNodeDto {
    var version: Int? = null
    var type: String? = null
    var attrs: AttributesDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> version = nullableIntAdapter.fromJson(reader)
        // An explicit JSON null for type or attrs throws at once, unlike version, which accepts
        // null.
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> attrs = attributesDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attrs",
            "attrs", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its slot null, so missingProperty throws, while version
    // simply stays null when absent.
    return FormNodeDto(
        version = version,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        attrs = attrs ?: throw Util.missingProperty("attrs", "attrs", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FormNodeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("attrs")
    attributesDtoAdapter.toJson(writer, value_.attrs)
    writer.endObject()
  }
}
