/*
 * Converts ProjectDataDto to and from a JSON object with Moshi. fromJson collects id, key, name
 * and avatarUrls in whatever order they arrive, skipping unknown keys, then builds the DTO after
 * endObject. The three string fields reject both a JSON null and a missing key, while avatarUrls
 * accepts both. toJson writes the four keys in a fixed order and refuses a null value.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.obrino.jiraconnectandroid.core.repository.shortcuts.AvatarUrlsDto

class ProjectDataDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProjectDataDto>() {
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ProjectDataDto").append(')') }

  /**
   * The index of each name matches a case in fromJson's when; -1 marks a name that is not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "name", "avatarUrls")

  /**
   * A single String adapter serves id, key and name, and the null check for each happens where it
   * is called.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableAvatarUrlsDtoAdapter: JsonAdapter<AvatarUrlsDto?> =
      moshi.adapter(AvatarUrlsDto::class.java, emptySet(), "avatarUrls")

  public override fun fromJson(reader: JsonReader): ProjectDataDto {
    var id: String? = null
    var key: String? = null
    var name: String? = null
    var avatarUrls: AvatarUrlsDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"key":null} throws unexpectedNull at key, while {"key":"A"} on its own
        // reads key and then throws missingProperty for id once the object ends.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> avatarUrls = nullableAvatarUrlsDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The fields are checked in the order id, key, name, so the first missing one is the one
    // reported.
    return ProjectDataDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        avatarUrls = avatarUrls
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProjectDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("avatarUrls")
    // avatarUrls goes through the nullable adapter, so a null value is written as null rather than
    // rejected.
    nullableAvatarUrlsDtoAdapter.toJson(writer, value_.avatarUrls)
    writer.endObject()
  }
}
