/*
 * Reads and writes QuestionFieldConfigDto as a JSON object with the keys fieldConfigId and value.
 * Each value goes to an adapter that Moshi looks up once, when this adapter is constructed.
 * fromJson gathers the fields into locals and builds the object only after the loop. toJson always
 * emits both keys in the same order.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import net.obrino.jiraconnectandroid.core.entity.Identifier

public class QuestionFieldConfigDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<QuestionFieldConfigDto>() {
  /**
   * The key order fixes the indices that selectName returns: 0 for fieldConfigId, 1 for value, and
   * -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fieldConfigId", "value")

  private val nullableIdentifierAdapter: JsonAdapter<Identifier?> =
      moshi.adapter<Identifier?>(Identifier::class.java, emptySet(), "fieldConfigId")

  private val nullableFormAnswerDtoAdapter: JsonAdapter<FormAnswerDto?> =
      moshi.adapter<FormAnswerDto?>(FormAnswerDto::class.java, emptySet(), "value")

  /**
   * The capacity of 44 is the exact length of the result: a 21-character prefix, the 22-character
   * class name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("QuestionFieldConfigDto").append(')') }

  public override fun fromJson(reader: JsonReader): QuestionFieldConfigDto {
    var fieldConfigId: Identifier? = null
    var value_: FormAnswerDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A missing key and a JSON null both leave the local null, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> {
          fieldConfigId = nullableIdentifierAdapter.fromJson(reader)
        }
        1 -> {
          value_ = nullableFormAnswerDtoAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must run before skipValue can
          // discard the value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties are nullable, so no missing-key check is needed here, unlike in the fieldKey
    // adapter.
    return QuestionFieldConfigDto(
        fieldConfigId = fieldConfigId,
        value = value_,
    )
  }

  /**
   * A null object throws here; an adapter wrapped with nullSafe writes JSON null before this is
   * reached.
   */
  public override fun toJson(writer: JsonWriter, value_: QuestionFieldConfigDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fieldConfigId")
    nullableIdentifierAdapter.toJson(writer, value_.fieldConfigId)
    writer.name("value")
    nullableFormAnswerDtoAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
