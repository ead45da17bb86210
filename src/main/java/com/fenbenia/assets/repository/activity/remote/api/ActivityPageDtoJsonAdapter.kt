/*
 * Converts ActivityPageDto to and from JSON with Moshi, passing each field to a shared int,
 * boolean or list adapter. fromJson accepts the fields in any order and skips unknown names. It
 * builds the page only after the object closes, so all five fields must appear. toJson writes the
 * same five fields in a fixed order. Building the adapter needs the given Moshi to supply an
 * adapter for ActivityItemDto, which decodes each list entry.
 */
package com.fenbenia.assets.repository.activity.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ActivityPageDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivityPageDto>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches below; for example, "total" gives 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startAt", "maxResults", "total",
      "isLast", "values")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "startAt")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isLast")

  private val listOfActivityItemDtoAdapter: JsonAdapter<List<ActivityItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActivityItemDto::class.java),
      emptySet(), "values")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ActivityPageDto").append(')') }

  public override fun fromJson(reader: JsonReader): ActivityPageDto {
    // Starting every field at null keeps two failures apart: an explicit JSON null throws
    // unexpectedNull at once, while a key that never appears throws missingProperty after the
    // object ends.
    var startAt: Int? = null
    var maxResults: Int? = null
    var total: Int? = null
    var isLast: Boolean? = null
    var values: List<ActivityItemDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> startAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt",
            "startAt", reader)
        1 -> maxResults = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxResults",
            "maxResults", reader)
        2 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        3 -> isLast = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLast",
            "isLast", reader)
        4 -> values = listOfActivityItemDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "values", "values", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the key and skipValue drops the whole value, including nested objects,
          // so reading stays aligned with the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivityPageDto(
        startAt = startAt ?: throw Util.missingProperty("startAt", "startAt", reader),
        maxResults = maxResults ?: throw Util.missingProperty("maxResults", "maxResults", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        isLast = isLast ?: throw Util.missingProperty("isLast", "isLast", reader),
        values = values ?: throw Util.missingProperty("values", "values", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActivityPageDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startAt")
    intAdapter.toJson(writer, value_.startAt)
    writer.name("maxResults")
    intAdapter.toJson(writer, value_.maxResults)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("isLast")
    booleanAdapter.toJson(writer, value_.isLast)
    writer.name("values")
    listOfActivityItemDtoAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
