/*
 * Reads and writes DateDto as a JSON object with Moshi. All three fields are required strings, so
 * a null or missing value fails the read.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DateDto>() {
  private val options = JsonReader.Options.of(
      "formatted",
      "iso",
      "datePickerFormatted",
  )
  /**
   * A single non-null string adapter serves all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "formatted")

  /**
   * Capacity 29 matches the text: 21 for the prefix, 7 for DateDto and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("DateDto").append(')')
  }

  override fun fromJson(reader: JsonReader): DateDto {
    reader.beginObject()
    var formatted: String? = null
    var iso: String? = null
    var datePickerFormatted: String? = null

    while (reader.hasNext()) {
      // Each index follows the order in options. An explicit JSON null throws unexpectedNull at
      // once.
      when (reader.selectName(options)) {
        0 -> formatted = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("formatted", "formatted", reader)
        1 -> iso = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("iso", "iso", reader)
        2 -> datePickerFormatted = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("datePickerFormatted", "datePickerFormatted", reader)
        -1 -> {
          // Unknown keys are dropped. selectName leaves the name unread on -1, so the name is
          // skipped before its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null here was absent from the object and raises missingProperty.
    return DateDto(
        formatted = formatted ?: throw Util.missingProperty("formatted", "formatted", reader),
        iso = iso ?: throw Util.missingProperty("iso", "iso", reader),
        datePickerFormatted = datePickerFormatted
            ?: throw Util.missingProperty("datePickerFormatted", "datePickerFormatted", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: DateDto?) {
    // Null is refused; wrap the adapter with nullSafe to write JSON null.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("formatted")
    stringAdapter.toJson(writer, value.formatted)
    writer.name("iso")
    stringAdapter.toJson(writer, value.iso)
    writer.name("datePickerFormatted")
    stringAdapter.toJson(writer, value.datePickerFormatted)
    writer.endObject()
  }
}
