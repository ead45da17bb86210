/*
 * Converts AllowedValueDto to and from JSON, matching six key names by their position in a fixed
 * options table. Reading walks the object once, hands each known key to a nullable string or list
 * adapter, skips unknown keys, and then builds the DTO, leaving absent keys null. The list adapter
 * comes from Moshi for List<AllowedValueDto>, so nested children are read the same way at each
 * level. Writing emits the keys in a fixed order.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * data class AllowedValueDto(
 *   val id: String?,
 *   val name: String?,
 *   val description: String?,
 *   val value: String?,
 *   val iconUrl: String?,
 *   val children: List<AllowedValueDto>?
 * )
 * ```
 *
 * @see AllowedValueDto
 */
public class AllowedValueDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AllowedValueDto>() {
  /**
   * Index order here must match the when branches in fromJson, where 0 is id and 5 is children;
   * selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "value", "iconUrl",
      "children")

  /**
   * One shared adapter serves all five string fields, and a JSON null yields null rather than an
   * error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableListOfAllowedValueDtoAdapter: JsonAdapter<List<AllowedValueDto>?> =
      moshi.adapter<List<AllowedValueDto>?>(Types.newParameterizedType(List::class.java,
      AllowedValueDto::class.java), emptySet(), "children")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AllowedValueDto").append(')') }

  public override fun fromJson(reader: JsonReader): AllowedValueDto {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var `value`: String? = null
    var iconUrl: String? = null
    var children: List<AllowedValueDto>? = null
    reader.beginObject()
    // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> `value` = nullableStringAdapter.fromJson(reader)
        4 -> iconUrl = nullableStringAdapter.fromJson(reader)
        5 -> children = nullableListOfAllowedValueDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AllowedValueDto(
        id = id,
        name = name,
        description = description,
        value = `value`,
        iconUrl = iconUrl,
        children = children
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AllowedValueDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table; whether null fields appear in the
    // output depends on the writer's null setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("children")
    nullableListOfAllowedValueDtoAdapter.toJson(writer, value_.children)
    writer.endObject()
  }
}
