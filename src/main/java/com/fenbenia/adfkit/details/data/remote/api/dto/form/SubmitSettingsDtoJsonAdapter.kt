/*
 * Converts SubmitSettingsDto to and from a JSON object with one optional boolean key, lock.
 * Unknown keys are skipped on read, and an absent key and a JSON null both give a null lock.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SubmitSettingsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitSettingsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lock")

  /**
   * The boxed Boolean class is requested so the adapter can accept and return null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "lock")

  /**
   * 39 = the 21-character prefix + the 17-character class name + ')'.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SubmitSettingsDto").append(')') }

  public override fun fromJson(reader: JsonReader): SubmitSettingsDto {
    var lock: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lock = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Index -1 marks an unlisted name, which selectName leaves unread, so the name is
          // skipped before its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitSettingsDto(
        lock = lock,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitSettingsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lock")
    // A null lock is passed on as JSON null; the writer's serializeNulls setting decides whether
    // the name and null appear in the output.
    nullableBooleanAdapter.toJson(writer, value_.lock)
    writer.endObject()
  }
}
