/*
 * Converts AssetIssueStatusDto to and from a JSON object with two required string keys, name and
 * colorName. fromJson matches each key against options and decodes its value with the one shared
 * stringAdapter, while toJson writes both keys in that fixed order.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssetIssueStatusDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssetIssueStatusDto>() {
  /**
   * selectName returns a key's index in this list, so this order makes branch 0 name and branch 1
   * colorName in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "colorName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Capacity 41 is the exact length: 21 characters of prefix, 19 of type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AssetIssueStatusDto").append(')') }

  override fun fromJson(reader: JsonReader): AssetIssueStatusDto {
    var name: String? = null
    var colorName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a JSON null for either key throws at
      // once.
      when (reader.selectName(this.options)) {
        0 -> name = this.stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("name", "name", reader)

        1 -> colorName = this.stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("colorName", "colorName", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are reported only after the whole object is read, so {"name":"Open"} fails here
    // on colorName.
    return AssetIssueStatusDto(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        colorName = colorName ?: throw Util.missingProperty("colorName", "colorName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AssetIssueStatusDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("colorName")
    this.stringAdapter.toJson(writer, value_.colorName)
    writer.endObject()
  }
}
