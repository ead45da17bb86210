/*
 * Converts FormChoiceDto to and from JSON, requiring id and label and leaving other optional.
 * Reading collects fields in any order and checks the required ones only after the object closes;
 * writing emits all three names in a fixed order.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FormChoiceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FormChoiceDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "other")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "other")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FormChoiceDto").append(')') }

  public override fun fromJson(reader: JsonReader): FormChoiceDto {
    var id: String? = null
    var label: String? = null
    var other: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id or label fails at once through unexpectedNull, rather than
        // being treated as missing.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> label = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("label", "label", reader)
        // A null or absent other stays null; it is not defaulted to false.
        2 -> other = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen fails here instead, so {"label":"A"} throws missingProperty for id, while
    // {"id":"1","label":"A"} builds a choice with other null.
    return FormChoiceDto(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      label = label ?: throw Util.missingProperty("label", "label", reader),
      other = other,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FormChoiceDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("other")
    nullableBooleanAdapter.toJson(writer, value_.other)
    writer.endObject()
  }
}
