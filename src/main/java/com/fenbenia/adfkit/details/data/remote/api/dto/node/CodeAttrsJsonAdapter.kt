/*
 * Maps CodeAttrs to a JSON object whose only known key is "language". Reading collects the value
 * into a nullable local and checks it twice. A JSON null for the key fails at once, and an object
 * that never held the key fails after endObject, so every returned CodeAttrs has a non-null
 * language. Other keys are skipped, and writing emits just the language field.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CodeAttrsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CodeAttrs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "language")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CodeAttrs").append(')') }

  public override fun fromJson(reader: JsonReader): CodeAttrs {
    var language: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // language is required and must not be null.
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {} the loop body never runs, so language is still null here and missingProperty
    // reports the absent key.
    return CodeAttrs(
        language = language ?: throw Util.missingProperty("language", "language", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CodeAttrs?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("language")
    this.stringAdapter.toJson(writer, value.language)
    writer.endObject()
  }
}
