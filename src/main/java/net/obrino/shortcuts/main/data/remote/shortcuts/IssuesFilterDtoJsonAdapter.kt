/*
 * Converts IssuesFilterDto to and from a JSON object with Moshi. fromJson reads keys in any order
 * into locals and checks the required key only after the object ends. toJson always writes all
 * three keys in the same order.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IssuesFilterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<IssuesFilterDto>() {
  /**
   * Index order here matches the when branches in fromJson: key is 0, summaryText is 1 and img is
   * 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "summaryText", "img")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  /**
   * Shared by summaryText and img, which both accept a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "summaryText")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("IssuesFilterDto").append(')') }

  override fun fromJson(reader: JsonReader): IssuesFilterDto {
    var key: String? = null
    var summaryText: String? = null
    var img: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null key value fails here at once, while a missing key fails only when the DTO is
        // built below.
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> summaryText = nullableStringAdapter.fromJson(reader)
        2 -> img = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unrecognized keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IssuesFilterDto(
      key = key ?: throw Util.missingProperty("key", "key", reader),
      summaryText = summaryText,
      img = img,
    )
  }

  override fun toJson(writer: JsonWriter, value_: IssuesFilterDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("summaryText")
    nullableStringAdapter.toJson(writer, value_.summaryText)
    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.img)
    writer.endObject()
  }
}
