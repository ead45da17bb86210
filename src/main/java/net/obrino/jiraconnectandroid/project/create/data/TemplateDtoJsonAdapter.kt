/*
 * Maps TemplateDto to and from a JSON object. fromJson keeps one nullable local per field and
 * fills it when a known name is matched by its index in options. It builds the object only after
 * endObject, so key order does not matter and a repeated key keeps its last value. The four
 * required fields use stringAdapter, and the three optional ones use nullableStringAdapter. toJson
 * writes the seven keys in declaration order.
 */
package net.obrino.jiraconnectandroid.project.create.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TemplateDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TemplateDto>() {
  /**
   * Positions 0 to 6 here must line up with the when branches in fromJson and with the assignments
   * they make.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "iconUrl",
      "projectTypeKey", "projectTemplateModuleCompleteKey", "backgroundIconUrl",
      "longDescriptionContent", "description")

  /**
   * This one adapter serves all four required String fields, although it is requested under the
   * label name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Shared by the three optional fields, whose values may be a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "backgroundIconUrl")

  /**
   * Capacity 33 is 21 for the prefix, 11 for TemplateDto and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TemplateDto").append(')') }

  override fun fromJson(reader: JsonReader): TemplateDto {
    var name: String? = null
    var iconUrl: String? = null
    var projectTypeKey: String? = null
    var projectTemplateModuleCompleteKey: String? = null
    var backgroundIconUrl: String? = null
    var longDescriptionContent: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws here, before the rest of the object is
        // read.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
            "iconUrl", reader)
        2 -> projectTypeKey = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("projectTypeKey", "projectTypeKey", reader)
        3 -> projectTemplateModuleCompleteKey = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("projectTemplateModuleCompleteKey",
            "projectTemplateModuleCompleteKey", reader)
        // Optional fields end up null both for a JSON null and for an absent key, because their
        // locals start as null.
        4 -> backgroundIconUrl = nullableStringAdapter.fromJson(reader)
        5 -> longDescriptionContent = nullableStringAdapter.fromJson(reader)
        6 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared, so it is reported as
    // a missing property rather than an unexpected null.
    return TemplateDto(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
        projectTypeKey = projectTypeKey ?: throw Util.missingProperty("projectTypeKey",
            "projectTypeKey", reader),
        projectTemplateModuleCompleteKey = projectTemplateModuleCompleteKey ?: throw
            Util.missingProperty("projectTemplateModuleCompleteKey",
            "projectTemplateModuleCompleteKey", reader),
        backgroundIconUrl = backgroundIconUrl,
        longDescriptionContent = longDescriptionContent,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value_: TemplateDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.name("projectTypeKey")
    stringAdapter.toJson(writer, value_.projectTypeKey)
    writer.name("projectTemplateModuleCompleteKey")
    stringAdapter.toJson(writer, value_.projectTemplateModuleCompleteKey)
    // Optional fields are handed to the writer even when null, so the writer's own settings decide
    // how a null is emitted.
    writer.name("backgroundIconUrl")
    nullableStringAdapter.toJson(writer, value_.backgroundIconUrl)
    writer.name("longDescriptionContent")
    nullableStringAdapter.toJson(writer, value_.longDescriptionContent)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
