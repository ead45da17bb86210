/*
 * Reads and writes AssetUserDto as a JSON object of nine keys, using one shared nullable String
 * adapter for eight of them and a nullable Boolean adapter for isDeleted. fromJson starts every
 * field at null and fills in whichever keys appear, so absent, null and unknown keys never cause a
 * failure. toJson writes all nine keys in a fixed order; whether null values actually appear in
 * the output depends on the writer's serializeNulls setting.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AssetUserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AssetUserDto>() {
  /**
   * The position of each name is the index selectName returns, so key N lands in branch N of
   * fromJson; reordering this list without reordering the branches would store values in the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatarUrl", "displayName",
      "name", "key", "emailAddress", "html", "renderedLink", "isDeleted", "lastSeenVersion")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "avatarUrl")

  /**
   * javaObjectType asks for the boxed Boolean type, so a JSON null can be read as a Kotlin null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isDeleted")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AssetUserDto").append(')') }

  public override fun fromJson(reader: JsonReader): AssetUserDto {
    var avatarUrl: String? = null
    var displayName: String? = null
    var name: String? = null
    var key: String? = null
    var emailAddress: String? = null
    var html: String? = null
    var renderedLink: String? = null
    var isDeleted: Boolean? = null
    var lastSeenVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"name":"x","extra":1} matches index 2 for "name" and -1 for "extra",
        // giving name "x" with every other field null.
        0 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        1 -> displayName = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> key = nullableStringAdapter.fromJson(reader)
        4 -> emailAddress = nullableStringAdapter.fromJson(reader)
        5 -> html = nullableStringAdapter.fromJson(reader)
        6 -> renderedLink = nullableStringAdapter.fromJson(reader)
        7 -> isDeleted = nullableBooleanAdapter.fromJson(reader)
        8 -> lastSeenVersion = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AssetUserDto(
        avatarUrl = avatarUrl,
        displayName = displayName,
        name = name,
        key = key,
        emailAddress = emailAddress,
        html = html,
        renderedLink = renderedLink,
        isDeleted = isDeleted,
        lastSeenVersion = lastSeenVersion
    )
  }

  /**
   * A null value is rejected outright; callers that want null output must wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: AssetUserDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("emailAddress")
    nullableStringAdapter.toJson(writer, value_.emailAddress)
    writer.name("html")
    nullableStringAdapter.toJson(writer, value_.html)
    writer.name("renderedLink")
    nullableStringAdapter.toJson(writer, value_.renderedLink)
    writer.name("isDeleted")
    nullableBooleanAdapter.toJson(writer, value_.isDeleted)
    writer.name("lastSeenVersion")
    nullableStringAdapter.toJson(writer, value_.lastSeenVersion)
    writer.endObject()
  }
}
