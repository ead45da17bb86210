/*
 * Converts AssetIssuePriorityDto to and from a JSON object with two required string keys, name and
 * iconUrl. fromJson matches each key against options and decodes its value with the one shared
 * stringAdapter, while toJson writes both keys in that fixed order.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssetIssuePriorityDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssetIssuePriorityDto>() {
  /**
   * selectName returns a key's index in this list, so this order makes branch 0 name and branch 1
   * iconUrl in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "iconUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Capacity 43 is the exact length: 21 characters of prefix, 21 of type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AssetIssuePriorityDto").append(')') }

  override fun fromJson(reader: JsonReader): AssetIssuePriorityDto {
    var name: String? = null
    var iconUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a JSON null for either key throws at
      // once.
      when (reader.selectName(this.options)) {
        0 -> name = this.stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("name", "name", reader)

        1 -> iconUrl = this.stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are reported only after the whole object is read, so {"name":"High"} fails here
    // on iconUrl.
    return AssetIssuePriorityDto(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AssetIssuePriorityDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("iconUrl")
    this.stringAdapter.toJson(writer, value_.iconUrl)
    writer.endObject()
  }
}
