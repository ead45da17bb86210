/*
 * Converts LatestIssueDto to and from a JSON object with the names id, key, img and summary, where
 * img is stored in imageSuffix. Reading walks the object once, matching each name against a fixed
 * options table and passing each value to a per-type adapter taken from Moshi. Writing emits all
 * four names in a fixed order.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LatestIssueDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LatestIssueDto>() {
  /**
   * The index order here sets the branch numbers in fromJson: 0 id, 1 key, 2 img, 3 summary.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "img", "summary")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageSuffix")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LatestIssueDto").append(')') }

  override fun fromJson(reader: JsonReader): LatestIssueDto {
    var id: Int? = null

    var key: String? = null

    var imageSuffix: String? = null

    var summary: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        // A JSON null for key fails at once instead of being stored.
        1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)

        2 -> imageSuffix = nullableStringAdapter.fromJson(reader)
        3 -> summary = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id, img or summary stays null, but a missing key throws, so key is the only
    // required field.
    return LatestIssueDto(
        id = id,
        key = key ?: throw Util.missingProperty("key", "key", reader),
        imageSuffix = imageSuffix,
        summary = summary
    )
  }

  override fun toJson(writer: JsonWriter, value_: LatestIssueDto?) {
    if (value_ == null) {
      // Null is refused here; wrapping the adapter with nullSafe() is the way to write a JSON null
      // for the whole object.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.imageSuffix)
    writer.name("summary")
    nullableStringAdapter.toJson(writer, value_.summary)
    writer.endObject()
  }
}
