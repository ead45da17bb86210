/*
 * Maps QuestionFieldConfigInfo to and from a JSON object whose only key, fieldKey, must hold a
 * non-null string. fromJson keeps the key in a nullable local, so after the loop it can tell a key
 * that never appeared from one already checked for null. toJson writes the key every time.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class QuestionFieldConfigInfoJsonAdapter(moshi: Moshi) :
  JsonAdapter<QuestionFieldConfigInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fieldKey")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "fieldKey")

  /**
   * 45 = the 21-character prefix + the 23-character class name + ')'.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("QuestionFieldConfigInfo").append(')') }

  public override fun fromJson(reader: JsonReader): QuestionFieldConfigInfo {
    var fieldKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fieldKey = stringAdapter.fromJson(reader)
          // An explicit JSON null fails at once with unexpectedNull, before any later keys are
          // read.
          if (fieldKey == null) {
            throw Util.unexpectedNull("fieldKey", "fieldKey", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Other keys are ignored; the name is skipped first because selectName did not consume
          // it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If fieldKey is still null here, the key never appeared, so missingProperty is thrown; when a
    // key repeats, the last value wins.
    return QuestionFieldConfigInfo(
        fieldKey = fieldKey ?: throw Util.missingProperty("fieldKey", "fieldKey", reader),
    )
  }

  /**
   * A null object throws; wrapping the adapter with nullSafe writes JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value_: QuestionFieldConfigInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fieldKey")
    stringAdapter.toJson(writer, value_.fieldKey)
    writer.endObject()
  }
}
