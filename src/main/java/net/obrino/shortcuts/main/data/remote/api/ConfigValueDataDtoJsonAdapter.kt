/*
 * Converts between JSON objects and ConfigValueDataDto with Moshi, delegating the string and the
 * boxed Int to adapters obtained once in the constructor. Reading accepts fields in any order and
 * skips unknown ones; only shortcuts is required, while the count may be absent or null.
 */
package net.obrino.shortcuts.main.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigValueDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigValueDataDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shortcuts",
      "shortcuts_bytes_count")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "shortcuts")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null can become a
   * Kotlin null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "bytesCount")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ConfigValueDataDto").append(')') }

  public override fun fromJson(reader: JsonReader): ConfigValueDataDto {
    var shortcuts: String? = null
    var bytesCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shortcuts = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortcuts",
            "shortcuts", reader)
        // Unlike shortcuts, a null here is accepted and stored as it is.
        1 -> bytesCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfigValueDataDto(
        shortcuts = shortcuts ?: throw Util.missingProperty("shortcuts", "shortcuts", reader),
        bytesCount = bytesCount
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfigValueDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shortcuts")
    stringAdapter.toJson(writer, value_.shortcuts)
    // The name is written before the count; whether a null count shows up in the output depends on
    // the writer's serializeNulls setting.
    writer.name("shortcuts_bytes_count")
    nullableIntAdapter.toJson(writer, value_.bytesCount)
    writer.endObject()
  }
}
