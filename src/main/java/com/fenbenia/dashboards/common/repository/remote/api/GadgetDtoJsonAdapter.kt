/*
 * Reads and writes GadgetDto as a JSON object through Moshi. One value adapter per Kotlin type is
 * fetched at construction and shared by every field of that type. fromJson accepts names in any
 * order, matches them against the options table by index and skips unknown ones. Only after the
 * whole object is read does it require id and title; the other eight fields stay null when absent.
 * toJson rejects a null GadgetDto and writes all ten names in one fixed order.
 */
package com.fenbenia.dashboards.common.repository.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GadgetDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GadgetDto>() {
  /**
   * Order matters: selectName returns a name's position in this list, and the when branches in
   * fromJson depend on it, so "height" must stay at index 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "column",
      "inlineHtml", "userPrefs", "height", "gadgetUrl", "gadgetSpecUrl", "isMaximizable",
      "amdModule")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Uses the boxed Integer type so that a JSON null decodes to null; column and height share it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "column")

  /**
   * Shared by inlineHtml, gadgetUrl, gadgetSpecUrl and amdModule.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "inlineHtml")

  private val nullableUserPrefsDtoAdapter: JsonAdapter<UserPrefsDto?> =
      moshi.adapter(UserPrefsDto::class.java, emptySet(), "userPrefs")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMaximizable")

  /**
   * Capacity 31 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 9
   * for "GadgetDto" and 1 for ")".
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GadgetDto").append(')') }

  public override fun fromJson(reader: JsonReader): GadgetDto {
    // Each local starts as null, so a required field that is still null after the loop never
    // appeared in the input.
    var id: String? = null
    var title: String? = null
    var column: Int? = null
    var inlineHtml: String? = null
    var userPrefs: UserPrefsDto? = null
    var height: Int? = null
    var gadgetUrl: String? = null
    var gadgetSpecUrl: String? = null
    var isMaximizable: Boolean? = null
    var amdModule: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while an absent id fails later
        // with missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> column = nullableIntAdapter.fromJson(reader)
        3 -> inlineHtml = nullableStringAdapter.fromJson(reader)
        4 -> userPrefs = nullableUserPrefsDtoAdapter.fromJson(reader)
        5 -> height = nullableIntAdapter.fromJson(reader)
        6 -> gadgetUrl = nullableStringAdapter.fromJson(reader)
        7 -> gadgetSpecUrl = nullableStringAdapter.fromJson(reader)
        8 -> isMaximizable = nullableBooleanAdapter.fromJson(reader)
        9 -> amdModule = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so the reader
          // stays on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"title":"A"} reaches this point with id null and throws missingProperty for
    // id.
    return GadgetDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        column = column,
        inlineHtml = inlineHtml,
        userPrefs = userPrefs,
        height = height,
        gadgetUrl = gadgetUrl,
        gadgetSpecUrl = gadgetSpecUrl,
        isMaximizable = isMaximizable,
        amdModule = amdModule
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GadgetDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null optional fields are still handed to their nullable adapters, so those names are written
    // too.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("column")
    nullableIntAdapter.toJson(writer, value_.column)
    writer.name("inlineHtml")
    nullableStringAdapter.toJson(writer, value_.inlineHtml)
    writer.name("userPrefs")
    nullableUserPrefsDtoAdapter.toJson(writer, value_.userPrefs)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.name("gadgetUrl")
    nullableStringAdapter.toJson(writer, value_.gadgetUrl)
    writer.name("gadgetSpecUrl")
    nullableStringAdapter.toJson(writer, value_.gadgetSpecUrl)
    writer.name("isMaximizable")
    nullableBooleanAdapter.toJson(writer, value_.isMaximizable)
    writer.name("amdModule")
    nullableStringAdapter.toJson(writer, value_.amdModule)
    writer.endObject()
  }
}
