/*
 * Converts OwnerDataDto to and from a JSON object with Moshi. fromJson reads keys in any order
 * into local variables, matching each name against options by index, and builds the DTO only after
 * the object ends. toJson writes all three keys in a fixed order. Only displayName is required.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.obrino.jiraconnectandroid.core.repository.shortcuts.AvatarUrlsDto

class OwnerDataDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OwnerDataDto>() {
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OwnerDataDto").append(')')
  }

  /**
   * The position of each name here is its case number in fromJson's when, so reordering the names
   * would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "accountId",
      "avatarUrls")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accountId")

  private val nullableAvatarUrlsDtoAdapter: JsonAdapter<AvatarUrlsDto?> =
      moshi.adapter(AvatarUrlsDto::class.java, emptySet(), "avatarUrls")

  public override fun fromJson(reader: JsonReader): OwnerDataDto {
    var displayName: String? = null
    var accountId: String? = null
    var avatarUrls: AvatarUrlsDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, unlike an absent key, which fails
        // after the loop with missingProperty.
        0 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "displayName", reader)
        1 -> accountId = nullableStringAdapter.fromJson(reader)
        2 -> avatarUrls = nullableAvatarUrlsDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be consumed, or the next selectName would read the
          // skipped value as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A document without displayName fails only here, after the whole object has been read;
    // accountId and avatarUrls simply stay null when absent.
    return OwnerDataDto(
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        accountId = accountId,
        avatarUrls = avatarUrls
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OwnerDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("accountId")
    nullableStringAdapter.toJson(writer, value_.accountId)
    writer.name("avatarUrls")
    nullableAvatarUrlsDtoAdapter.toJson(writer, value_.avatarUrls)
    writer.endObject()
  }
}
