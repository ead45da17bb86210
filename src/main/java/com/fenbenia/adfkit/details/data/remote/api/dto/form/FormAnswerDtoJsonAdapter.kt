/*
 * Converts FormAnswerDto to and from a JSON object, passing each field's value to an adapter
 * obtained from Moshi once at construction. fromJson matches keys against a fixed name table,
 * fills local variables and builds the DTO only after the closing brace, so key order in the input
 * does not matter. toJson emits all seven names in one fixed order.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class FormAnswerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FormAnswerDto>() {
  /**
   * selectName returns indices into this table, so its order must match the branches in fromJson;
   * adding or moving a name here means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "date", "time", "choices",
      "users", "adf", "files")

  /**
   * One String adapter serves text, date and time; the last argument is only the field name Moshi
   * puts in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  private val nullableListOfFormChoicesContainerDtoAdapter: JsonAdapter<List<FormChoicesContainerDto>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, FormChoicesContainerDto::class.java),
      emptySet(), "choices")

  private val nullableListOfFormUserDtoAdapter: JsonAdapter<List<FormUserDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormUserDto::class.java),
      emptySet(), "users")

  private val nullableNodeDtoAdapter: JsonAdapter<NodeDto?> =
      moshi.adapter(NodeDto::class.java, emptySet(), "adf")

  private val nullableListOfFormFileDtoAdapter: JsonAdapter<List<FormFileDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormFileDto::class.java),
      emptySet(), "files")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FormAnswerDto").append(')') }

  public override fun fromJson(reader: JsonReader): FormAnswerDto {
    // Every field starts as null and stays null when its key is missing, so an empty object {}
    // yields an answer with all seven fields null; a key repeated in the input keeps its last
    // value.
    var text: String? = null
    var date: String? = null
    var time: String? = null
    var choices: List<FormChoicesContainerDto>? = null
    var users: List<FormUserDto>? = null
    var adf: NodeDto? = null
    var files: List<FormFileDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = nullableStringAdapter.fromJson(reader)
        1 -> date = nullableStringAdapter.fromJson(reader)
        2 -> time = nullableStringAdapter.fromJson(reader)
        3 -> choices = nullableListOfFormChoicesContainerDtoAdapter.fromJson(reader)
        4 -> users = nullableListOfFormUserDtoAdapter.fromJson(reader)
        5 -> adf = nullableNodeDtoAdapter.fromJson(reader)
        6 -> files = nullableListOfFormFileDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FormAnswerDto(
      text = text,
      date = date,
      time = time,
      choices = choices,
      users = users,
      adf = adf,
      files = files,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FormAnswerDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written even when its value is null; under the writer's default serializeNulls
    // of false Moshi drops those pairs, so null fields vanish from the output.
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("time")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.name("choices")
    nullableListOfFormChoicesContainerDtoAdapter.toJson(writer, value_.choices)
    writer.name("users")
    nullableListOfFormUserDtoAdapter.toJson(writer, value_.users)
    writer.name("adf")
    nullableNodeDtoAdapter.toJson(writer, value_.adf)
    writer.name("files")
    nullableListOfFormFileDtoAdapter.toJson(writer, value_.files)
    writer.endObject()
  }
}
