/*
 * Converts BoardDto to and from JSON, where all three keys are required and must not be null.
 * Reading matches keys through a fixed options table, hands each value to an int, string or
 * BoardFilterDto adapter, and skips unknown keys. It throws as soon as a value is a JSON null.
 * After the object ends, any key that never appeared also throws, so a partly filled DTO is never
 * built.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * data class BoardDto(
 *   val id: Int,
 *   val name: String,
 *   val filter: BoardFilterDto
 * )
 * ```
 *
 * @see BoardDto
 */
public class BoardDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BoardDto>() {
  /**
   * This order gives the selectName indices 0 to 2 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "filter")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val boardFilterDtoAdapter: JsonAdapter<BoardFilterDto> = moshi.adapter(BoardFilterDto::class.java,
      emptySet(), "filter")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("BoardDto").append(')') }

  public override fun fromJson(reader: JsonReader): BoardDto {
    // Nullable locals record whether a key was seen, and null after the loop means the key was
    // missing.
    var id: Int? = null
    var name: String? = null
    var filter: BoardFilterDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, naming the property and its JSON key, before the rest of
        // the object is read.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> filter = boardFilterDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filter",
            "filter", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":7,"name":"A"} gets through the loop but fails here, with filter reported as
    // missing.
    return BoardDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        filter = filter ?: throw Util.missingProperty("filter", "filter", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BoardDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("filter")
    boardFilterDtoAdapter.toJson(writer, value_.filter)
    writer.endObject()
  }
}
