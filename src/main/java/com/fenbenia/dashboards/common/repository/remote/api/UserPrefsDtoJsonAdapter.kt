/*
 * Reads and writes UserPrefsDto as a JSON object whose one required name, "fields", holds an
 * array. Each array element is converted by the list adapter that Moshi resolves for
 * UserPrefsFieldDto. Unknown names are skipped, and a null or missing "fields" fails. toJson
 * rejects a null UserPrefsDto.
 */
package com.fenbenia.dashboards.common.repository.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UserPrefsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserPrefsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fields")

  /**
   * Asks for the parameterized type List<UserPrefsFieldDto> so that the list adapter converts each
   * element with the UserPrefsFieldDto adapter.
   */
  private val listOfUserPrefsFieldDtoAdapter: JsonAdapter<List<UserPrefsFieldDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserPrefsFieldDto::class.java),
      emptySet(), "fields")

  /**
   * 21 + 12 + 1 characters give the capacity of 34.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserPrefsDto").append(')') }

  public override fun fromJson(reader: JsonReader): UserPrefsDto {
    var fields: List<UserPrefsFieldDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list; only null fails here.
        0 -> fields = listOfUserPrefsFieldDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fields", "fields", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A still-null list means "fields" never appeared, for example in {"other":1}.
    return UserPrefsDto(
        fields = fields ?: throw Util.missingProperty("fields", "fields", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserPrefsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fields")
    listOfUserPrefsFieldDtoAdapter.toJson(writer, value_.fields)
    writer.endObject()
  }
}
