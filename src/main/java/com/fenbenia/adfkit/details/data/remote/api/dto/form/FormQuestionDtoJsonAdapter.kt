/*
 * Reads and writes FormQuestionDto JSON through Moshi, holding one delegate adapter per distinct
 * field type, each created once when this adapter is built. fromJson walks the object's keys in
 * whatever order they arrive, stores each in a nullable local and skips names it does not know.
 * After endObject it constructs the question, throwing when type or label is missing. toJson emits
 * every key in declaration order, writing the optional ones even when null, so the output order
 * does not depend on the input order.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FormQuestionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormQuestionDto>() {
  /**
   * Each name's position is the index selectName returns, matching branches 0 to 7 below; for
   * example, "label" is index 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "choices",
      "defaultAnswer", "description", "jiraField", "label", "questionKey", "validation")

  /**
   * Also used for label; nulls from it are rejected at the call sites in fromJson, not by this
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Types.newParameterizedType keeps the element type, so each list item is decoded by the
   * FormChoiceDto adapter.
   */
  private val nullableListOfFormChoiceDtoAdapter: JsonAdapter<List<FormChoiceDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormChoiceDto::class.java),
      emptySet(), "choices")

  private val nullableFormAnswerDtoAdapter: JsonAdapter<FormAnswerDto?> =
      moshi.adapter(FormAnswerDto::class.java, emptySet(), "defaultAnswer")

  /**
   * One nullable String adapter serves description, jiraField and questionKey alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableValidationDtoAdapter: JsonAdapter<ValidationDto?> =
      moshi.adapter(ValidationDto::class.java, emptySet(), "validation")

  public override fun toString(): String = "GeneratedJsonAdapter(${"FormQuestionDto"})"

  public override fun fromJson(reader: JsonReader): FormQuestionDto {
    var type: String? = null
    var choices: List<FormChoiceDto>? = null
    var defaultAnswer: FormAnswerDto? = null
    var description: String? = null
    var jiraField: String? = null
    var label: String? = null
    var questionKey: String? = null
    var validation: ValidationDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> choices = nullableListOfFormChoiceDtoAdapter.fromJson(reader)
        2 -> defaultAnswer = nullableFormAnswerDtoAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> jiraField = nullableStringAdapter.fromJson(reader)
        5 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        6 -> questionKey = nullableStringAdapter.fromJson(reader)
        7 -> validation = nullableValidationDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, and only type and label must have appeared; for
    // example, an object lacking label fails here even if every other field parsed.
    return FormQuestionDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        choices = choices,
        defaultAnswer = defaultAnswer,
        description = description,
        jiraField = jiraField,
        label = label ?: throw Util.missingProperty("label", "label", reader),
        questionKey = questionKey,
        validation = validation
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FormQuestionDto?) {
    // Writing a null question needs the nullSafe wrapper, because this adapter itself only handles
    // non-null values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("choices")
    nullableListOfFormChoiceDtoAdapter.toJson(writer, value_.choices)
    writer.name("defaultAnswer")
    nullableFormAnswerDtoAdapter.toJson(writer, value_.defaultAnswer)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("jiraField")
    nullableStringAdapter.toJson(writer, value_.jiraField)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("questionKey")
    nullableStringAdapter.toJson(writer, value_.questionKey)
    writer.name("validation")
    nullableValidationDtoAdapter.toJson(writer, value_.validation)
    writer.endObject()
  }
}
