/*
 * Converts IssueTypeDto to and from JSON objects keyed self, id, description, iconUrl, name and
 * subtask, where self maps to url and subtask maps to isSubtask. fromJson reads the object once,
 * matches each key against a prepared options table and passes the value to one of three adapters
 * taken from the Moshi instance in the constructor. toJson writes the same six keys in a fixed
 * order. A required field that is absent or null makes parsing fail with a JsonDataException.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

public class IssueTypeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<IssueTypeDto>() {
  /**
   * selectName returns the index in this list, so the when branches 0 to 5 depend on this order,
   * and reordering the strings would send values into the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("self", "id", "description",
      "iconUrl", "name", "subtask")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSubtask")

  public override fun toString(): String = "GeneratedJsonAdapter(" + "IssueTypeDto" +
      ")"

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): IssueTypeDto {
    // Each field starts null, so after the loop a null means the key never appeared, and a
    // repeated key overwrites its earlier value.
    var url: String? = null
    var id: String? = null
    var description: String? = null
    var iconUrl: String? = null
    var name: String? = null
    var isSubtask: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "self", reader)
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        2 -> {
          // description and iconUrl accept JSON null or may be missing, and then stay null in the
          // result.
          description = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        5 -> {
          isSubtask = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSubtask",
              "subtask", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value, even a nested object, lets extra server fields
          // pass without failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "subtask" fails here on isSubtask, with the message naming both the
    // property and the JSON key.
    return IssueTypeDto(url = url ?: throw Util.missingProperty("url", "self", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader), description = description,
        iconUrl = iconUrl,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        isSubtask = isSubtask ?: throw Util.missingProperty("isSubtask", "subtask", reader))
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: IssueTypeDto?) {
    // A null value is rejected rather than written, and the message points callers to nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("self")
    stringAdapter.toJson(writer, value_.url)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("subtask")
    booleanAdapter.toJson(writer, value_.isSubtask)
    writer.endObject()
  }
}
