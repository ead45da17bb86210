/*
 * Reads and writes UserPrefsFieldDto as a JSON object with two required strings, "name" and
 * "value". fromJson accepts them in either order, skips unknown names and fails on a null or
 * missing value for either one. toJson rejects a null UserPrefsFieldDto and always writes name
 * before value.
 */
package com.fenbenia.dashboards.common.repository.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserPrefsFieldDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserPrefsFieldDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

  /**
   * This one non-null String adapter serves both name and value.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * 21 + 17 + 1 characters give the capacity of 39.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserPrefsFieldDto").append(')') }

  public override fun fromJson(reader: JsonReader): UserPrefsFieldDto {
    var name: String? = null
    // The local is value_, and the errors below report the property as "value__" and the JSON name
    // as "value".
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // For example, {"name":"a","value":null} fails here, before the name check after the loop
        // is reached.
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only after endObject, so {"value":"x"} fails on the missing name.
    return UserPrefsFieldDto(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserPrefsFieldDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
