/*
 * Reads and writes CreateFormApiTokenBody as a JSON object holding one required nested object,
 * formTemplate. The nested value is not parsed here. Both directions hand it to the
 * FormTemplateDataBody adapter that Moshi supplies, and this class handles only the enclosing
 * object, the field name and the null and missing checks.
 */
package com.fenbenia.adfkit.details.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateFormApiTokenBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateFormApiTokenBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("formTemplate")

  private val formTemplateDataBodyAdapter: JsonAdapter<FormTemplateDataBody> =
      moshi.adapter(FormTemplateDataBody::class.java, emptySet(), "formTemplate")

  /**
   * The capacity of 44 equals the 21-character prefix plus the 22-character class name plus the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreateFormApiTokenBody").append(')') }

  public override fun fromJson(reader: JsonReader): CreateFormApiTokenBody {
    var formTemplate: FormTemplateDataBody? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null formTemplate value throws at once, because the property cannot hold null.
        0 -> formTemplate =
            formTemplateDataBodyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("formTemplate", "formTemplate", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next name, so the loop
          // can carry on.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateFormApiTokenBody(
        formTemplate = formTemplate ?: throw Util.missingProperty("formTemplate", "formTemplate",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateFormApiTokenBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formTemplate")
    formTemplateDataBodyAdapter.toJson(writer, value_.formTemplate)
    writer.endObject()
  }
}
