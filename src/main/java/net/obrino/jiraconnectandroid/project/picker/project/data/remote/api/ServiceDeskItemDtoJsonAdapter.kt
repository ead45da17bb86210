/*
 * Converts ServiceDeskItemDto to and from a JSON object with Moshi. fromJson walks the object's
 * fields, stores each known name in a local variable, then builds the DTO. toJson always writes
 * all five fields in a fixed order. The two delegate adapters are obtained once from the Moshi
 * instance, and both directions share them.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ServiceDeskItemDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceDeskItemDto>() {
  /**
   * selectName returns an index into this list, so the when branches below depend on this order. A
   * name that is not listed returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "name",
      "description", "projectId")

  /**
   * One non-null Int adapter serves both id and projectId, so a JSON null for either one reaches
   * the elvis throws below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ServiceDeskItemDto").append(')') }

  public override fun fromJson(reader: JsonReader): ServiceDeskItemDto {
    // Every local starts as null. After the loop, a null id or projectId means the field never
    // appeared, which raises missingProperty. Key, name and description may stay null.
    var id: Int? = null
    var key: String? = null
    var name: String? = null
    var description: String? = null
    var projectId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull, which is a different error from the
        // missingProperty thrown later when the field is absent. For example, {"id":null} fails
        // here, and {} fails after endObject.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> key = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> projectId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId",
            "projectId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so that the loop resumes at the next
          // field.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServiceDeskItemDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        key = key,
        name = name,
        description = description,
        projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader)
    )
  }

  /**
   * The output order is fixed as id, key, name, description, projectId, whatever order the input
   * used.
   */
  public override fun toJson(writer: JsonWriter, value_: ServiceDeskItemDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("projectId")
    intAdapter.toJson(writer, value_.projectId)
    writer.endObject()
  }
}
