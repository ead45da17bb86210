/*
 * Reads and writes FormTemplateRef as a JSON object whose only recognised key is id, a required
 * non-null string; any other key is skipped.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
public class FormTemplateRefJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormTemplateRef>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * The capacity 37 matches the result's length: 21 characters of prefix, 15 of type name and one
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FormTemplateRef").append(')') }

  public override fun fromJson(reader: JsonReader): FormTemplateRef {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for id throws right away; if id never appears, the missingProperty check
        // after endObject throws instead.
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FormTemplateRef(
      id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FormTemplateRef?) {
    // toJson never emits null itself; callers that need it wrap the adapter with nullSafe().
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
