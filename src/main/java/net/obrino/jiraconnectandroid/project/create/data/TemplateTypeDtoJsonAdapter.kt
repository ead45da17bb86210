/*
 * Converts TemplateTypeDto to and from JSON objects with Moshi, using the keys projectTypeKey,
 * projectTypeDisplayKey and icon. fromJson matches each name against a prebuilt options list,
 * keeps values in local variables, and builds the DTO only after the object closes, failing if
 * either required key never appeared. toJson writes all three keys in a fixed order.
 */
package net.obrino.jiraconnectandroid.project.create.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TemplateTypeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TemplateTypeDto>() {
  /**
   * The positions here (0, 1, 2) are the indices that selectName returns and that the when
   * branches in fromJson match on, so the two must be kept in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("projectTypeKey",
      "projectTypeDisplayKey", "icon")

  /**
   * Used for both required keys; the name passed here only labels errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "projectTypeKey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TemplateTypeDto").append(')') }

  public override fun fromJson(reader: JsonReader): TemplateTypeDto {
    var projectTypeKey: String? = null
    var projectTypeDisplayKey: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws at once, rather than being treated as a
        // missing key.
        0 -> projectTypeKey = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("projectTypeKey", "projectTypeKey", reader)
        1 -> projectTypeDisplayKey = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("projectTypeDisplayKey", "projectTypeDisplayKey", reader)
        // An absent icon and a JSON null icon both leave it null.
        2 -> icon = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only after the whole object is consumed. If a key is repeated, the
    // last value wins, because each branch overwrites its variable.
    return TemplateTypeDto(
        projectTypeKey = projectTypeKey ?: throw Util.missingProperty("projectTypeKey",
            "projectTypeKey", reader),
        projectTypeDisplayKey = projectTypeDisplayKey ?:
            throw Util.missingProperty("projectTypeDisplayKey", "projectTypeDisplayKey", reader),
        icon = icon
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TemplateTypeDto?): Unit {
    // Only non-null values are accepted; nullable callers need nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("projectTypeKey")
    stringAdapter.toJson(writer, value_.projectTypeKey)
    writer.name("projectTypeDisplayKey")
    stringAdapter.toJson(writer, value_.projectTypeDisplayKey)
    // The icon name is written every time; a null value goes through the nullable adapter, and
    // whether it appears as JSON null depends on the writer's settings.
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }
}
