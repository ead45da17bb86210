/*
 * Reads and writes ValidationDto as a JSON object with one optional boolean under the key rq. It
 * matches names through options, skips unknown keys and builds the object after endObject.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ValidationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ValidationDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rq")

  /**
   * javaObjectType selects the boxed Boolean, whose adapter accepts JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "rq")

  /**
   * 35 = the 21-character prefix + the 13-character class name + ')'.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ValidationDto").append(')') }

  public override fun fromJson(reader: JsonReader): ValidationDto {
    var rq: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If rq repeats, the last occurrence wins; a missing key keeps the initial null.
          rq = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValidationDto(
        rq = rq,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ValidationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rq")
    // The rq name is written even when its value is null; the writer's serializeNulls setting
    // decides whether the pair is kept.
    nullableBooleanAdapter.toJson(writer, value_.rq)
    writer.endObject()
  }
}
