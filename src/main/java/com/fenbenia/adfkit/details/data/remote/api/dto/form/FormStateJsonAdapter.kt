/*
 * Converts FormState to and from a JSON object with the keys visibility, status and answers. The
 * constructor fetches a nullable string adapter and a map adapter from Moshi once, and fromJson
 * and toJson reuse them on every call. Reading collects values into local variables in any key
 * order and builds the FormState only after the closing brace, so an absent answers key is
 * reported at that point.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
public class FormStateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormState>() {
  /**
   * The key order here fixes the indices 0, 1 and 2 that selectName returns in fromJson; any other
   * key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("visibility", "status", "answers")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "visibility")

  private val mapOfStringFormAnswerDtoAdapter: JsonAdapter<Map<String, FormAnswerDto>> =
      moshi.adapter<Map<String, FormAnswerDto>>(Types.newParameterizedType(Map::class.java,
      String::class.java, FormAnswerDto::class.java), emptySet(), "answers")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("FormState").append(')') }

  public override fun fromJson(reader: JsonReader): FormState {
    var visibility: String? = null
    var status: String? = null
    var answers: Map<String, FormAnswerDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> visibility = this.nullableStringAdapter.fromJson(reader)
        1 -> status = this.nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for answers fails at once, while an absent key fails only at the
        // missingProperty check below; a repeated key overwrites the earlier value.
        2 -> answers = this.mapOfStringFormAnswerDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers",
            "answers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FormState(
      visibility = visibility,
      status = status,
      answers = answers ?: throw Util.missingProperty("answers", "answers", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FormState?) {
    // Null input is rejected; wrapping this adapter with nullSafe() makes a null get written as
    // JSON null.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("visibility")
    this.nullableStringAdapter.toJson(writer, value_.visibility)
    writer.name("status")
    this.nullableStringAdapter.toJson(writer, value_.status)
    writer.name("answers")
    this.mapOfStringFormAnswerDtoAdapter.toJson(writer, value_.answers)
    writer.endObject()
  }
}
