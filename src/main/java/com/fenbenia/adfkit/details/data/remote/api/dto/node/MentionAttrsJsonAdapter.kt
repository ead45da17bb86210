/*
 * Maps a JSON mention-attributes object to MentionAttrs and back. The only required key is "id";
 * "text", "accessLevel" and "userType" may be absent or null. fromJson collects values into local
 * nullable variables while scanning names in any order, then checks id once the object ends.
 * toJson always writes all four names in a fixed order.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MentionAttrsJsonAdapter(moshi: Moshi) : JsonAdapter<MentionAttrs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "accessLevel", "userType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * One nullable adapter serves text, accessLevel and userType, since they share the same type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

  override fun toString(): String = "GeneratedJsonAdapter(MentionAttrs)"

  override fun fromJson(reader: JsonReader): MentionAttrs {
    var id: String? = null
    var text: String? = null
    var accessLevel: String? = null
    var userType: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"id": null} throws unexpectedNull here, whereas {"text": "x"} with no id reaches
        // missingProperty below.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        2 -> accessLevel = nullableStringAdapter.fromJson(reader)
        3 -> userType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"id":"u1","text":"x","extra":1}, this builds id u1 and text x, skips extra, and leaves
    // accessLevel and userType null.
    return MentionAttrs(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text,
        accessLevel = accessLevel,
        userType = userType)
  }

  override fun toJson(writer: JsonWriter, value_: MentionAttrs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("accessLevel")
    nullableStringAdapter.toJson(writer, value_.accessLevel)
    writer.name("userType")
    nullableStringAdapter.toJson(writer, value_.userType)
    writer.endObject()
  }
}
