/*
 * Converts GetQuestionFieldConfigBody to and from a JSON object holding one required key, fields,
 * an array of QuestionFieldConfigInfo. The list adapter is built once from a parameterized List
 * type so Moshi keeps the element type. Each element is read or written by whatever adapter Moshi
 * resolves for QuestionFieldConfigInfo.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
internal class GetQuestionFieldConfigBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetQuestionFieldConfigBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fields")

  private val listOfQuestionFieldConfigInfoAdapter: JsonAdapter<List<QuestionFieldConfigInfo>> =
      moshi.adapter<List<QuestionFieldConfigInfo>>(Types.newParameterizedType(List::class.java,
      QuestionFieldConfigInfo::class.java), emptySet(), "fields")

  /**
   * The capacity 48 is the result's length: 21 prefix characters, 26 for the type name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetQuestionFieldConfigBody").append(')') }

  public override fun fromJson(reader: JsonReader): GetQuestionFieldConfigBody {
    var fields: List<QuestionFieldConfigInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An empty array is accepted and gives an empty list; only JSON null throws here, and an
        // absent key throws at the missingProperty check.
        0 -> fields = this.listOfQuestionFieldConfigInfoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fields", "fields", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetQuestionFieldConfigBody(
      fields = fields ?: throw Util.missingProperty("fields", "fields", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetQuestionFieldConfigBody?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("fields")
    this.listOfQuestionFieldConfigInfoAdapter.toJson(writer, value_.fields)
    writer.endObject()
  }
}
