/*
 * Converts SdQueueDto to and from JSON with Moshi. fromJson reads keys in any order into local
 * nullable variables and hands each value to a typed adapter built once from the Moshi instance.
 * It builds the object only after endObject, so required fields are checked last. toJson writes
 * all eight keys in a fixed order.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SdQueueDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SdQueueDto>() {
  /**
   * Each name's position in this list is the index matched in fromJson's when. Reordering names
   * without renumbering the branches would send values into the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "jql",
      "completeJql", "issueCount", "count", "fields", "columns")

  /**
   * Shared by id and name. The "id" argument only labels the adapter in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "jql")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null returns null rather than failing as
   * a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "issueCount")

  /**
   * Shared by fields and columns.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "fields")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SdQueueDto").append(')') }

  public override fun fromJson(reader: JsonReader): SdQueueDto {
    var id: String? = null
    var name: String? = null
    var jql: String? = null
    var completeJql: String? = null
    var issueCount: Int? = null
    var count: Int? = null
    var fields: List<String>? = null
    var columns: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here, or for name, throws at once through unexpectedNull. A key that is
        // missing entirely is caught later by missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> jql = nullableStringAdapter.fromJson(reader)
        3 -> completeJql = nullableStringAdapter.fromJson(reader)
        4 -> issueCount = nullableIntAdapter.fromJson(reader)
        5 -> count = nullableIntAdapter.fromJson(reader)
        6 -> fields = nullableListOfStringAdapter.fromJson(reader)
        7 -> columns = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName is needed because selectName returns -1 without consuming the unmatched name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"7","name":"All open","extra":1} gives id "7", name "All open" and null for
    // all six optional fields, and extra is skipped. Leaving out name throws instead.
    return SdQueueDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        jql = jql,
        completeJql = completeJql,
        issueCount = issueCount,
        count = count,
        fields = fields,
        columns = columns,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SdQueueDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("jql")
    nullableStringAdapter.toJson(writer, value_.jql)
    writer.name("completeJql")
    nullableStringAdapter.toJson(writer, value_.completeJql)
    writer.name("issueCount")
    nullableIntAdapter.toJson(writer, value_.issueCount)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("fields")
    nullableListOfStringAdapter.toJson(writer, value_.fields)
    writer.name("columns")
    nullableListOfStringAdapter.toJson(writer, value_.columns)
    writer.endObject()
  }
}
