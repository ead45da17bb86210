/*
 * Reads and writes a ProjectTemplateTypeDto as a JSON object, with the type under projectTypeBean
 * and the templates under projectTemplates. fromJson hands each member to an adapter obtained from
 * the Moshi instance, skips unknown names, and requires both members. toJson writes both members
 * in a fixed order.
 */
package net.obrino.jiraconnectandroid.project.create.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProjectTemplateTypeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProjectTemplateTypeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("projectTypeBean",
      "projectTemplates")

  private val templateTypeDtoAdapter: JsonAdapter<TemplateTypeDto> =
      moshi.adapter(TemplateTypeDto::class.java, emptySet(), "type")

  /**
   * Built from a parameterized List type, so Moshi returns an adapter for the whole list of
   * TemplateDto rather than for a raw list.
   */
  private val listOfTemplateDtoAdapter: JsonAdapter<List<TemplateDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TemplateDto::class.java),
      emptySet(), "projectTemplates")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProjectTemplateTypeDto").append(')') }

  override fun fromJson(reader: JsonReader): ProjectTemplateTypeDto {
    var type: TemplateTypeDto? = null
    var projectTemplates: List<TemplateDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The first argument names the Kotlin property and the second the JSON key, so an error
          // shows both type and projectTypeBean.
          type = templateTypeDtoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("type", "projectTypeBean", reader)
        }
        1 -> {
          projectTemplates = listOfTemplateDtoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("projectTemplates", "projectTemplates", reader)
        }
      }
    }
    reader.endObject()
    // A member missing from the object is reported here, after endObject; a duplicate key simply
    // overwrites the earlier value.
    return ProjectTemplateTypeDto(
        type = type ?: throw Util.missingProperty("type", "projectTypeBean", reader),
        projectTemplates = projectTemplates ?: throw Util.missingProperty("projectTemplates",
            "projectTemplates", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProjectTemplateTypeDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("projectTypeBean")
    templateTypeDtoAdapter.toJson(writer, value.type)
    writer.name("projectTemplates")
    listOfTemplateDtoAdapter.toJson(writer, value.projectTemplates)
    writer.endObject()
  }
}
