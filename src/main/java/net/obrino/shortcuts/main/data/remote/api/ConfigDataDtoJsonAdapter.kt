/*
 * Converts between JSON objects and ConfigDataDto with Moshi. The constructor asks the given Moshi
 * once for delegate adapters for the string key and the nested value object, and fromJson and
 * toJson hand each field to them. Reading collects fields in any order into nullable locals and
 * builds the object only after the closing brace, so both fields must be present and non-null.
 */
package net.obrino.shortcuts.main.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigDataDto>() {
  /**
   * The order here is relied on: selectName returns 0 for "key" and 1 for "value", matching the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key",
      "value")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "key")

  private val configValueDataDtoAdapter: JsonAdapter<ConfigValueDataDto> =
      moshi.adapter(ConfigValueDataDto::class.java, emptySet(), "value")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ConfigDataDto").append(')') }

  public override fun fromJson(reader: JsonReader): ConfigDataDto {
    var key: String? = null
    var value_: ConfigValueDataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A field that is present but explicitly null throws at once, while unknown names are
      // skipped, so extra fields from the server are ignored.
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        1 -> value_ = configValueDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing field is only detected here, after the whole object is read; a repeated name keeps
    // its last value.
    return ConfigDataDto(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfigDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    configValueDataDtoAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
