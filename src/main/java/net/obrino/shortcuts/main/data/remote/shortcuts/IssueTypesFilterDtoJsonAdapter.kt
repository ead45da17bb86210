/*
 * Reads and writes IssueTypesFilterDto as a JSON object with Moshi. The field adapters are taken
 * once from the given Moshi and then reused. fromJson gathers keys in any order into nullable
 * locals and builds the DTO only after the object closes, while toJson writes all five keys in a
 * fixed order.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IssueTypesFilterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<IssueTypesFilterDto>() {
  /**
   * Indices must match the when branches in fromJson, from 0 for hierarchyLevel to 4 for iconUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "hierarchyLevel", "id", "name", "subtask", "iconUrl")

  /**
   * The boxed Integer type lets a JSON null become a null hierarchyLevel.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "hierarchyLevel")

  /**
   * Shared by id, name and iconUrl.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "subtask")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("IssueTypesFilterDto").append(')') }

  override fun fromJson(reader: JsonReader): IssueTypesFilterDto {
    var hierarchyLevel: Int? = null
    var id: String? = null
    var name: String? = null
    var subtask: Boolean? = null
    var iconUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hierarchyLevel = nullableIntAdapter.fromJson(reader)
        // A JSON null for a required field fails at once, unlike an absent key, which fails only
        // after the loop.
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> subtask = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtask", "subtask", reader)
        4 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
        -1 -> {
          // Unknown keys are skipped with their values so the reader lands on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked in argument order, so an object with only id and name throws for
    // subtask.
    return IssueTypesFilterDto(
      hierarchyLevel = hierarchyLevel,
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      subtask = subtask ?: throw Util.missingProperty("subtask", "subtask", reader),
      iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: IssueTypesFilterDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hierarchyLevel")
    nullableIntAdapter.toJson(writer, value_.hierarchyLevel)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("subtask")
    booleanAdapter.toJson(writer, value_.subtask)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.endObject()
  }
}
