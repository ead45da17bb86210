/*
 * Converts ProjectTemplatesResponse to and from a JSON object with one key. Reading matches each
 * name against a fixed option table. It hands the matched value to a list adapter obtained from
 * Moshi and skips any other name. Writing emits the same key and passes the list to that same
 * adapter, so how each element is mapped is up to the adapter Moshi supplies for
 * ProjectTemplateTypeDto.
 */
package net.obrino.jiraconnectandroid.project.create.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProjectTemplatesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProjectTemplatesResponse>() {
  /**
   * Index 0 of this table is the case handled in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("projectTemplatesGroupedByType")

  private val listOfProjectTemplateTypeDtoAdapter:
      JsonAdapter<List<ProjectTemplateTypeDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProjectTemplateTypeDto::class.java), emptySet(), "projectTemplatesGroupedByType")

  /**
   * The capacity of 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ProjectTemplatesResponse").append(')') }

  override fun fromJson(reader: JsonReader): ProjectTemplatesResponse {
    var projectTemplatesGroupedByType: List<ProjectTemplateTypeDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, while an absent key is caught only after endObject.
        0 -> projectTemplatesGroupedByType = listOfProjectTemplateTypeDtoAdapter.fromJson(reader)
            ?: throw
                Util.unexpectedNull("projectTemplatesGroupedByType",
                "projectTemplatesGroupedByType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProjectTemplatesResponse(
        projectTemplatesGroupedByType = projectTemplatesGroupedByType ?: throw
            Util.missingProperty("projectTemplatesGroupedByType", "projectTemplatesGroupedByType",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProjectTemplatesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("projectTemplatesGroupedByType")
    listOfProjectTemplateTypeDtoAdapter.toJson(writer, value_.projectTemplatesGroupedByType)
    writer.endObject()
  }
}
