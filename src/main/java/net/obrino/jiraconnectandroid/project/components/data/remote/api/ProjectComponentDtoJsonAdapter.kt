/*
 * Converts JSON objects to ProjectComponentDto and back through Moshi. fromJson reads keys in any
 * order and matches each against the options table. It decodes values through delegate adapters
 * that are looked up once from the Moshi instance at construction. After the object closes, it
 * checks that each required field was seen. toJson writes the properties back in a fixed order.
 */
package net.obrino.jiraconnectandroid.project.components.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * kotlin.Int
 * kotlin.String
 * ```
 */
public class ProjectComponentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectComponentDto>() {
  /**
   * The position of each key here is the index selectName returns in fromJson, so the when
   * branches 0 to 7 must follow this order; reordering one without the other decodes values into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "lead", "assigneeType", "realAssigneeType", "project", "projectId")

  /**
   * This one String adapter serves all five required String fields, not only id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Used for description; a JSON null decodes to null here instead of raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableProjectComponentUserDtoAdapter:
      JsonAdapter<ProjectComponentUserDto?> =
      moshi.adapter(ProjectComponentUserDto::class.java, emptySet(), "lead")

  /**
   * Looked up by the primitive int class because projectId is a non-null Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "projectId")

  /**
   * Capacity 41 matches the output length: 21 characters for "GeneratedJsonAdapter(", 19 for the
   * class name and 1 for the closing parenthesis.
   */
  @ExperimentalStdlibApi
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProjectComponentDto").append(')') }

  public override fun fromJson(reader: JsonReader): ProjectComponentDto {
    // Every field starts null so that, after the loop, null means the key never appeared; the
    // required ones are then rejected when the result is built.
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var lead: ProjectComponentUserDto? = null
    var assigneeType: String? = null
    var realAssigneeType: String? = null
    var project: String? = null
    var projectId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields the key's index in options, or -1 for a name not listed; if a key
      // repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A present key holding JSON null fails here with unexpectedNull, which is a different
        // error from the missingProperty raised after the loop for an absent key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // An absent key and a JSON null both leave description null; neither case is an error.
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> lead = nullableProjectComponentUserDtoAdapter.fromJson(reader)
        4 -> assigneeType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("assigneeType", "assigneeType", reader)
        5 -> realAssigneeType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("realAssigneeType", "realAssigneeType", reader)
        6 -> project = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("project",
            "project", reader)
        7 -> projectId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId",
            "projectId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the reader stays positioned at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object carrying every key except projectId passes the loop and then throws
    // missingProperty for projectId here; description and lead fall back to null when absent.
    return ProjectComponentDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        lead = lead,
        assigneeType = assigneeType ?: throw Util.missingProperty("assigneeType", "assigneeType",
            reader),
        realAssigneeType = realAssigneeType ?: throw Util.missingProperty("realAssigneeType",
            "realAssigneeType", reader),
        project = project ?: throw Util.missingProperty("project", "project", reader),
        projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProjectComponentDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property's name is passed to the writer in the options order, whatever order the input
    // JSON used, and the nullable ones are included.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("lead")
    nullableProjectComponentUserDtoAdapter.toJson(writer, value_.lead)
    writer.name("assigneeType")
    stringAdapter.toJson(writer, value_.assigneeType)
    writer.name("realAssigneeType")
    stringAdapter.toJson(writer, value_.realAssigneeType)
    writer.name("project")
    stringAdapter.toJson(writer, value_.project)
    writer.name("projectId")
    intAdapter.toJson(writer, value_.projectId)
    writer.endObject()
  }
}
