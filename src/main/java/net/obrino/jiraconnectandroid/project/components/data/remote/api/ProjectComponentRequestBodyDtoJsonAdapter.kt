/*
 * Converts JSON objects to ProjectComponentRequestBodyDto and back through Moshi. fromJson accepts
 * keys in any order and maps each one by its index in the options table. Only name and
 * assigneeType are required; the other four fields stay null when they are absent or JSON null.
 * toJson emits the six keys in the options order. Both delegate adapters are looked up once from
 * the Moshi instance at construction.
 */
package net.obrino.jiraconnectandroid.project.components.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * kotlin.String
 * ```
 */
public class ProjectComponentRequestBodyDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProjectComponentRequestBodyDto>() {
  /**
   * Indexes 0 to 5 from this list drive the when in fromJson, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description",
      "leadUserName", "leadAccountId", "project", "assigneeType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Shared by all four optional fields; a JSON null yields null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Capacity 52 is 21 characters for "GeneratedJsonAdapter(", 30 for the class name and 1 for the
   * closing parenthesis.
   */
  @ExperimentalStdlibApi
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ProjectComponentRequestBodyDto").append(')') }

  public override fun fromJson(reader: JsonReader): ProjectComponentRequestBodyDto {
    // A value still null after the loop means the key was never read.
    var name: String? = null
    var description: String? = null
    var leadUserName: String? = null
    var leadAccountId: String? = null
    var project: String? = null
    var assigneeType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for name throws unexpectedNull here; a name that is absent fails after the
        // loop with missingProperty instead.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> leadUserName = nullableStringAdapter.fromJson(reader)
        3 -> leadAccountId = nullableStringAdapter.fromJson(reader)
        4 -> project = nullableStringAdapter.fromJson(reader)
        5 -> assigneeType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("assigneeType", "assigneeType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"name":"A","assigneeType":"X"} yields an object whose description, leadUserName,
    // leadAccountId and project are all null.
    return ProjectComponentRequestBodyDto(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        leadUserName = leadUserName,
        leadAccountId = leadAccountId,
        project = project,
        assigneeType = assigneeType ?: throw Util.missingProperty("assigneeType", "assigneeType",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProjectComponentRequestBodyDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the options order regardless of the order they were read in.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("leadUserName")
    nullableStringAdapter.toJson(writer, value_.leadUserName)
    writer.name("leadAccountId")
    nullableStringAdapter.toJson(writer, value_.leadAccountId)
    writer.name("project")
    nullableStringAdapter.toJson(writer, value_.project)
    writer.name("assigneeType")
    stringAdapter.toJson(writer, value_.assigneeType)
    writer.endObject()
  }
}
