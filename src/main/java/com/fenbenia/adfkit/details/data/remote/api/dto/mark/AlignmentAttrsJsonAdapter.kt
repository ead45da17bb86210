/*
 * Converts AlignmentAttrs to and from a JSON object that holds one required "align" string. Names
 * are matched by option index, and the string value is handed to a Moshi String adapter.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AlignmentAttrsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AlignmentAttrs>() {

  /**
   * selectName returns index 0 for "align" and -1 for any name not listed here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("align")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "align")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AlignmentAttrs").append(')')
  }

  override fun fromJson(reader: JsonReader): AlignmentAttrs {
    var align: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for align fails here at once, before the rest of the object is
        // read.
        0 -> align = stringAdapter.fromJson(reader) ?: throw unexpectedNull("align", "align",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If align never appeared, missingProperty throws; for example, {} fails while
    // {"align":"center","x":1} yields center and skips x.
    return AlignmentAttrs(
        align = align ?: throw missingProperty("align", "align", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AlignmentAttrs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("align")
    stringAdapter.toJson(writer, value_.align)
    writer.endObject()
  }
}
