/*
 * Converts PickableUsersResponse to and from a JSON object with "header" and "users" keys.
 * fromJson matches each key against the options table, hands the values to a String adapter and a
 * List<AssetUserDto> adapter, and builds the response only once both are set. toJson writes both
 * keys in a fixed order. A null or missing value throws; nothing is defaulted.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PickableUsersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PickableUsersResponse>() {
  /**
   * selectName returns the position of a name in this list, so the order here must match the 0 and
   * 1 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("header", "users")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "header")

  /**
   * A parameterized List type keeps AssetUserDto as the element type, so each element is parsed as
   * a DTO and not as a generic map.
   */
  private val listOfAssetUserDtoAdapter: JsonAdapter<List<AssetUserDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AssetUserDto::class.java),
      emptySet(), "users")

  override fun toString(): String = "GeneratedJsonAdapter(PickableUsersResponse)"

  override fun fromJson(reader: JsonReader): PickableUsersResponse {
    reader.beginObject()
    var header: String? = null
    var users: List<AssetUserDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> header = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header",
            reader)
        1 -> users = listOfAssetUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users",
            "users", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key sent with a JSON null throws unexpectedNull inside the loop, while a key never sent
    // throws missingProperty here. If a key repeats, the last value wins.
    return PickableUsersResponse(
        header = header ?: throw Util.missingProperty("header_", "header", reader),
        users = users ?: throw Util.missingProperty("users", "users", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PickableUsersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header")
    stringAdapter.toJson(writer, value_.header)
    writer.name("users")
    listOfAssetUserDtoAdapter.toJson(writer, value_.users)
    writer.endObject()
  }
}
