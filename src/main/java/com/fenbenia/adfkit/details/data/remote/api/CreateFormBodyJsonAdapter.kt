/*
 * Maps CreateFormBody to a JSON object with one required integer, templateFormId. For example,
 * {"templateFormId": 12} reads as CreateFormBody(12). Reading skips unknown names, and writing
 * emits only that one name.
 */
package com.fenbenia.adfkit.details.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateFormBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateFormBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("templateFormId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "templateFormId")

  /**
   * The capacity of 36 is 21 prefix characters, 14 for the class name and one parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CreateFormBody").append(')') }

  public override fun fromJson(reader: JsonReader): CreateFormBody {
    // The value starts as null so the check after the loop can tell an absent key from any real
    // int, including 0.
    var templateFormId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> templateFormId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateFormId",
            "templateFormId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateFormBody(
        templateFormId = templateFormId ?: throw Util.missingProperty("templateFormId",
            "templateFormId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateFormBody?) {
    // Callers that need null output must wrap this adapter with nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("templateFormId")
    intAdapter.toJson(writer, value_.templateFormId)
    writer.endObject()
  }
}
