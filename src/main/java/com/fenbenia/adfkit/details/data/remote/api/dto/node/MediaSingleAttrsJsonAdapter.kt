/*
 * Maps a JSON object with a required string "layout" and an optional number "width" to
 * MediaSingleAttrs and back, using delegate adapters from the given Moshi instance. fromJson reads
 * each name once, routes it by its index in options to the matching adapter, and builds the object
 * after the closing brace. toJson writes both fields in a fixed order.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaSingleAttrsJsonAdapter(moshi: Moshi) : JsonAdapter<MediaSingleAttrs>() {
  /**
   * The indices 0 and 1 are the branches in fromJson, so reordering these names moves values into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("layout", "width")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "layout")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "width")

  override fun toString(): String = "GeneratedJsonAdapter(MediaSingleAttrs)"

  override fun fromJson(reader: JsonReader): MediaSingleAttrs {
    var layout: String? = null
    var width: Float? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for layout fails here at once, while an absent layout fails only
        // after the whole object is read.
        0 -> layout = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout",
            "layout", reader)
        1 -> width = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops nested arrays or objects whole, so unknown keys such as
          // {"extra":{"a":1}} are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MediaSingleAttrs(
        layout = layout ?: throw Util.missingProperty("layout", "layout", reader),
        width = width)
  }

  override fun toJson(writer: JsonWriter, value_: MediaSingleAttrs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layout")
    stringAdapter.toJson(writer, value_.layout)
    writer.name("width")
    // A null width still goes to the delegate, so whether "width": null appears depends on the
    // writer's serializeNulls setting.
    nullableFloatAdapter.toJson(writer, value_.width)
    writer.endObject()
  }
}
