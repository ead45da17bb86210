/*
 * Converts LinkAttrs to and from a JSON object in which "href" is a required string and "title"
 * may be absent or null. Unknown names are skipped, and each value is delegated to a String
 * adapter.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LinkAttrsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LinkAttrs>() {

  /**
   * The order of the options fixes the selectName indexes: 0 is href and 1 is title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("href", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "href")

  /**
   * A second, nullable adapter lets a JSON null title pass instead of being rejected like href.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LinkAttrs").append(')')
  }

  override fun fromJson(reader: JsonReader): LinkAttrs {
    var href: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only href rejects null, and a null here throws before the closing brace is read.
        0 -> href = stringAdapter.fromJson(reader) ?: throw unexpectedNull("href", "href", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent title stays null, so {"href":"a"} gives title null, but a missing href throws
    // missingProperty.
    return LinkAttrs(
        href = href ?: throw missingProperty("href", "href", reader),
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: LinkAttrs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    stringAdapter.toJson(writer, value_.href)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
