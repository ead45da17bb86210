/*
 * Reads and writes UpdateFormBodyApiToken as a JSON object with a single answers key, handing the
 * map to a Moshi adapter built for Map<String, FormAnswerDto>. Other keys are skipped on read.
 */
package com.fenbenia.adfkit.details.data.remote.cloud

import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormAnswerDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UpdateFormBodyApiTokenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateFormBodyApiToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("answers")

  /**
   * The parameterized type keeps the key and value types, so Moshi resolves a map adapter that
   * passes each value to the FormAnswerDto adapter.
   */
  private val mapOfStringFormAnswerDtoAdapter:
      JsonAdapter<Map<String, FormAnswerDto>> =
      moshi.adapter<Map<String, FormAnswerDto>>(Types.newParameterizedType(Map::class.java,
      String::class.java, FormAnswerDto::class.java), emptySet(), "answers")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdateFormBodyApiToken").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateFormBodyApiToken {
    var answers: Map<String, FormAnswerDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for answers throws instead of leaving the field unset.
        0 -> answers = mapOfStringFormAnswerDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("answers", "answers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing answers key throws, while an empty object {} for answers is accepted as an empty
    // map.
    return UpdateFormBodyApiToken(
        answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateFormBodyApiToken?) {
    // Nulls are refused here, and wrapping the adapter with nullSafe lets null be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answers")
    mapOfStringFormAnswerDtoAdapter.toJson(writer, value_.answers)
    writer.endObject()
  }
}
