/*
 * Converts FieldDto to and from JSON by hand, streaming through a JsonReader or JsonWriter. The
 * constructor gets one delegate adapter per value type from the given Moshi once, and both
 * fromJson and toJson reuse them. Reading accepts unknown names and fields in any order, but only
 * id and name are required.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FieldDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FieldDto>() {
  /**
   * Indexes here match the when branches in fromJson: 0 id, 1 key, 2 name, 3 clauseNames;
   * selectName gives -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "name",
      "clauseNames")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "clauseNames")

  /**
   * Capacity 30 fits the exact text GeneratedJsonAdapter(FieldDto): 21 + 8 + 1 characters.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("FieldDto").append(')') }

  override fun fromJson(reader: JsonReader): FieldDto {
    var id: String? = null
    var key: String? = null
    var name: String? = null
    var clauseNames: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id throws here, while an absent id is caught later by
        // missingProperty; a repeated name just overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> key = nullableStringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> clauseNames = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only id and name are checked; key and clauseNames stay null when absent.
    return FieldDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        key = key,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        clauseNames = clauseNames
    )
  }

  override fun toJson(writer: JsonWriter, value_: FieldDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("clauseNames")
    nullableListOfStringAdapter.toJson(writer, value_.clauseNames)
    writer.endObject()
  }
}
